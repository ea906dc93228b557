// Stand-in for the Audience Network SDK's video player state, which no registry serves here.
// VideoPlayer and VideoStateListener report states as this type; nothing in the first commit
// names a value.
package com.facebook.ads.internal.i.d.c;

public enum g {
    ERROR,
    IDLE,
    PREPARING,
    PREPARED,
    STARTED,
    PAUSED,
    PLAYBACK_COMPLETED
}
