// Stand-in for ExoPlayer r1's DefaultBandwidthMeter: holds its handler and listener; measures
// nothing and sends no events.
package com.google.android.exoplayer.upstream;

import android.os.Handler;

public class DefaultBandwidthMeter {
    private final Handler eventHandler;
    private final EventListener eventListener;

    public DefaultBandwidthMeter(Handler eventHandler, EventListener eventListener) {
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
    }

    public EventListener getEventListener() {
        return eventListener;
    }

    /** The holder sends no events, so the listener declares none. */
    public interface EventListener {
    }
}
