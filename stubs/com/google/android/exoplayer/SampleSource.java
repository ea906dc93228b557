// Stand-in for ExoPlayer r1's SampleSource: the common type of the sample sources a renderer reads.
package com.google.android.exoplayer;

public interface SampleSource {
}
