// Stand-in for the Audience Network SDK's per-view event bus, which no registry serves here.
// The video view (com.facebook.ads.internal.i.l) returns it from getEventBus(): listeners register
// for one event class and publish hands an event to the listeners of its class.
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class VideoEventBus {
    private final List<EventListener<?>> listeners = new CopyOnWriteArrayList<>();

    public void register(EventListener<?> listener) {
        listeners.add(listener);
    }

    public void unregister(EventListener<?> listener) {
        listeners.remove(listener);
    }

    public void publish(VideoEvent event) {
        for (EventListener<?> listener : listeners) {
            deliver(listener, event);
        }
    }

    private static <T extends VideoEvent> void deliver(EventListener<T> listener, VideoEvent event) {
        if (listener.getEventType() == event.getClass()) {
            listener.onEvent(listener.getEventType().cast(event));
        }
    }
}
