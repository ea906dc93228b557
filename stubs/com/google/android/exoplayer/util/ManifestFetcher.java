// Stand-in for ExoPlayer r1's ManifestFetcher: only its callback type, which ExoPlayerPreparer
// implements. Nothing fetches or calls back, so the callback declares no method.
package com.google.android.exoplayer.util;

public final class ManifestFetcher {

    private ManifestFetcher() {
    }

    public interface ManifestCallback<T> {
    }
}
