// Stand-in for the Audience Network SDK's video player, which no registry serves here.
// ExoPlayerPreparer and ExoPlayerRendererFactory read its context and pass it as the listener of
// the player library's meter, renderer and sample source; b_2 builds renderers and c receives them.
package com.facebook.ads.internal.i.d.c;

import android.content.Context;

import com.google.android.exoplayer.MediaCodecAudioTrackRenderer;
import com.google.android.exoplayer.MediaCodecVideoTrackRenderer;
import com.google.android.exoplayer.extractor.ExtractorSampleSource;
import com.google.android.exoplayer.upstream.DefaultBandwidthMeter;

import java.io.IOException;

public class b implements DefaultBandwidthMeter.EventListener,
        MediaCodecVideoTrackRenderer.EventListener, ExtractorSampleSource.EventListener {
    private final Context context;

    public b(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /** Builds the renderers and hands them (or the failure) to the callback. */
    public interface b_2 {
        void a(c callback);
    }

    /** Receives the renderers a b_2 built, or why it could not build them. */
    public interface c {
        void a(MediaCodecVideoTrackRenderer videoRenderer, MediaCodecAudioTrackRenderer audioRenderer);

        void a(IOException e);
    }
}
