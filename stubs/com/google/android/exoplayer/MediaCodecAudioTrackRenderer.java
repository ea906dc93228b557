// Stand-in for ExoPlayer r1's MediaCodecAudioTrackRenderer: holds what it is given; decodes nothing.
package com.google.android.exoplayer;

public class MediaCodecAudioTrackRenderer {
    private final SampleSource source;
    private final MediaCodecSelector mediaCodecSelector;

    public MediaCodecAudioTrackRenderer(SampleSource source, MediaCodecSelector mediaCodecSelector) {
        this.source = source;
        this.mediaCodecSelector = mediaCodecSelector;
    }

    public SampleSource getSampleSource() {
        return source;
    }
}
