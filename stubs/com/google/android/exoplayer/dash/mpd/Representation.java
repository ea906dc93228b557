// Stand-in for ExoPlayer r1's Representation: one representation of a parsed MPD, as its attributes
// give it; baseUrl is its BaseURL resolved against the enclosing ones and the manifest's URL.
package com.google.android.exoplayer.dash.mpd;

public class Representation {
    public final String id;
    public final String mimeType;
    public final String codecs;
    public final int bandwidth;
    public final int width;
    public final int height;
    public final String baseUrl;

    public Representation(String id, String mimeType, String codecs, int bandwidth, int width,
            int height, String baseUrl) {
        this.id = id;
        this.mimeType = mimeType;
        this.codecs = codecs;
        this.bandwidth = bandwidth;
        this.width = width;
        this.height = height;
        this.baseUrl = baseUrl;
    }
}
