// Stand-in for ExoPlayer r1's DefaultDashTrackSelector: remembers which kind of adaptation set
// (AdaptationSet.TYPE_VIDEO or TYPE_AUDIO) it selects; selects nothing itself.
package com.google.android.exoplayer.dash;

import android.content.Context;

import com.google.android.exoplayer.dash.mpd.AdaptationSet;

public final class DefaultDashTrackSelector {
    private final int adaptationSetType;

    private DefaultDashTrackSelector(int adaptationSetType) {
        this.adaptationSetType = adaptationSetType;
    }

    public static DefaultDashTrackSelector newVideoInstance(Context context,
            boolean filterVideoRepresentations, boolean filterProtectedHdContent) {
        return new DefaultDashTrackSelector(AdaptationSet.TYPE_VIDEO);
    }

    public static DefaultDashTrackSelector newAudioInstance() {
        return new DefaultDashTrackSelector(AdaptationSet.TYPE_AUDIO);
    }

    public int getAdaptationSetType() {
        return adaptationSetType;
    }
}
