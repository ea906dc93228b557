// Stand-in for ExoPlayer r1's MediaCodecVideoTrackRenderer: holds what it is given; decodes nothing
// and sends no events.
package com.google.android.exoplayer;

import android.content.Context;
import android.os.Handler;

public class MediaCodecVideoTrackRenderer {
    private final Context context;
    private final SampleSource source;
    private final MediaCodecSelector mediaCodecSelector;
    private final int videoScalingMode;
    private final long allowedJoiningTimeMs;
    private final Handler eventHandler;
    private final EventListener eventListener;
    private final int maxDroppedFrameCountToNotify;

    /**
     * ExoPlayer's renderer tells its listener of dropped frames once maxDroppedFrameCountToNotify
     * of them pile up; this stub only stores the count.
     */
    public MediaCodecVideoTrackRenderer(Context context, SampleSource source,
            MediaCodecSelector mediaCodecSelector, int videoScalingMode, long allowedJoiningTimeMs,
            Handler eventHandler, EventListener eventListener, int maxDroppedFrameCountToNotify) {
        this.context = context;
        this.source = source;
        this.mediaCodecSelector = mediaCodecSelector;
        this.videoScalingMode = videoScalingMode;
        this.allowedJoiningTimeMs = allowedJoiningTimeMs;
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
        this.maxDroppedFrameCountToNotify = maxDroppedFrameCountToNotify;
    }

    public SampleSource getSampleSource() {
        return source;
    }

    public EventListener getEventListener() {
        return eventListener;
    }

    /** The holder sends no events, so the listener declares none. */
    public interface EventListener {
    }
}
