// Stand-in for ExoPlayer r1's FormatEvaluator and its AdaptiveEvaluator, which holds the bandwidth
// meter it is given; nothing is evaluated.
package com.google.android.exoplayer.chunk;

import com.google.android.exoplayer.upstream.DefaultBandwidthMeter;

public interface FormatEvaluator {

    final class AdaptiveEvaluator implements FormatEvaluator {
        private final DefaultBandwidthMeter bandwidthMeter;

        public AdaptiveEvaluator(DefaultBandwidthMeter bandwidthMeter) {
            this.bandwidthMeter = bandwidthMeter;
        }

        public DefaultBandwidthMeter getBandwidthMeter() {
            return bandwidthMeter;
        }
    }
}
