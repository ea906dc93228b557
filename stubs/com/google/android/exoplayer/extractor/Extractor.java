// Stand-in for ExoPlayer r1's Extractor: the type of the container extractors an ExtractorSampleSource
// may be given; none is written, since ExoPlayerRendererFactory passes an empty array.
package com.google.android.exoplayer.extractor;

public interface Extractor {
}
