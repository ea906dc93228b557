// Stand-in for ExoPlayer r1's ChunkSampleSource: holds its chunk source, load control and buffer
// share; loads nothing.
package com.google.android.exoplayer.chunk;

import com.google.android.exoplayer.DefaultLoadControl;
import com.google.android.exoplayer.SampleSource;
import com.google.android.exoplayer.dash.DashChunkSource;

public class ChunkSampleSource implements SampleSource {
    private final DashChunkSource chunkSource;
    private final DefaultLoadControl loadControl;
    private final int bufferSizeContribution;

    /**
     * ExoPlayer's constructor takes any ChunkSource and LoadControl; this stub accepts only
     * DashChunkSource and DefaultLoadControl.
     */
    public ChunkSampleSource(DashChunkSource chunkSource, DefaultLoadControl loadControl,
            int bufferSizeContribution) {
        this.chunkSource = chunkSource;
        this.loadControl = loadControl;
        this.bufferSizeContribution = bufferSizeContribution;
    }

    public DashChunkSource getChunkSource() {
        return chunkSource;
    }

    public DefaultLoadControl getLoadControl() {
        return loadControl;
    }

    public int getBufferSizeContribution() {
        return bufferSizeContribution;
    }
}
