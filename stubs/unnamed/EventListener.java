// Stand-in for the Audience Network SDK's typed event listener, which no registry serves here.
// A listener names the event class it wants; VideoEventBus hands it only events of that class.
package unnamed;

public interface EventListener<T extends VideoEvent> {

    Class<T> getEventType();

    void onEvent(T event);
}
