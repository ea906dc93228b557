// Stand-in for ExoPlayer r1's MediaCodecSelector: only the DEFAULT selector, which the renderers hold.
package com.google.android.exoplayer;

public final class MediaCodecSelector {
    public static final MediaCodecSelector DEFAULT = new MediaCodecSelector();

    private MediaCodecSelector() {
    }
}
