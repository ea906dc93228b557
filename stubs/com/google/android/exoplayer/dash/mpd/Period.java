// Stand-in for ExoPlayer r1's Period: one period of a parsed MPD and its adaptation sets.
package com.google.android.exoplayer.dash.mpd;

import java.util.Collections;
import java.util.List;

public class Period {
    public final String id;
    public final List<AdaptationSet> adaptationSets;

    public Period(String id, List<AdaptationSet> adaptationSets) {
        this.id = id;
        this.adaptationSets = Collections.unmodifiableList(adaptationSets);
    }
}
