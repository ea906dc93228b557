// Stand-in for ExoPlayer r1's AdaptationSet: one adaptation set of a parsed MPD, with its kind and
// its representations.
package com.google.android.exoplayer.dash.mpd;

import java.util.Collections;
import java.util.List;

public class AdaptationSet {
    public static final int TYPE_UNKNOWN = -1;
    public static final int TYPE_VIDEO = 0;
    public static final int TYPE_AUDIO = 1;

    public final String id;
    public final int type;
    public final List<Representation> representations;

    public AdaptationSet(String id, int type, List<Representation> representations) {
        this.id = id;
        this.type = type;
        this.representations = Collections.unmodifiableList(representations);
    }
}
