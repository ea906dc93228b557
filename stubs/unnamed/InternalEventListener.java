// Stand-in for the Google ads SDK's internal event listener, which no registry serves here.
// AdManager2 also sets an event listener of this kind as the core's internal listener.
package unnamed;

public interface InternalEventListener extends AdEventListener {
}
