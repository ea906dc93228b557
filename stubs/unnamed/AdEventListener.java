// Stand-in for the Google ads SDK's ad event listener, which no registry serves here.
// AdManager2 only passes it on; the stand-in network never fills, so no event is ever sent.
package unnamed;

public interface AdEventListener {
}
