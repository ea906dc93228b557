// Stand-in for ExoPlayer r1's DashChunkSource: holds the manifest, track selector, data source and
// format evaluator it is given; fetches no chunk.
package com.google.android.exoplayer.dash;

import com.google.android.exoplayer.chunk.FormatEvaluator;
import com.google.android.exoplayer.dash.mpd.MediaPresentationDescription;
import com.google.android.exoplayer.upstream.DefaultUriDataSource;

public class DashChunkSource {
    private final MediaPresentationDescription manifest;
    private final DefaultDashTrackSelector trackSelector;
    private final DefaultUriDataSource dataSource;
    private final FormatEvaluator formatEvaluator;

    /**
     * ExoPlayer's constructor takes any DashTrackSelector and DataSource; this stub accepts only
     * DefaultDashTrackSelector and DefaultUriDataSource.
     */
    public DashChunkSource(MediaPresentationDescription manifest, DefaultDashTrackSelector trackSelector,
            DefaultUriDataSource dataSource, FormatEvaluator formatEvaluator) {
        this.manifest = manifest;
        this.trackSelector = trackSelector;
        this.dataSource = dataSource;
        this.formatEvaluator = formatEvaluator;
    }

    public MediaPresentationDescription getManifest() {
        return manifest;
    }

    public DefaultDashTrackSelector getTrackSelector() {
        return trackSelector;
    }
}
