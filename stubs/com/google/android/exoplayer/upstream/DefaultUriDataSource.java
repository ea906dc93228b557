// Stand-in for ExoPlayer r1's DefaultUriDataSource: holds its context, bandwidth meter and user
// agent; opens nothing.
package com.google.android.exoplayer.upstream;

import android.content.Context;

public class DefaultUriDataSource {
    private final Context context;
    private final DefaultBandwidthMeter bandwidthMeter;
    private final String userAgent;

    public DefaultUriDataSource(Context context, DefaultBandwidthMeter bandwidthMeter, String userAgent) {
        this.context = context;
        this.bandwidthMeter = bandwidthMeter;
        this.userAgent = userAgent;
    }

    public String getUserAgent() {
        return userAgent;
    }
}
