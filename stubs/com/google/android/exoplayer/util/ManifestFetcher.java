// Stand-in for ExoPlayer r1's ManifestFetcher: only its callback type, which ExoPlayerPreparer
// implements. Nothing here fetches or calls back.
package com.google.android.exoplayer.util;

import java.io.IOException;

public final class ManifestFetcher {

    private ManifestFetcher() {
    }

    public interface ManifestCallback<T> {
        void onSingleManifest(T manifest);

        void onSingleManifestError(IOException e);
    }
}
