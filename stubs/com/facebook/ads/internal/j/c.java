// Stand-in for the Audience Network SDK's viewability states, which no registry serves here.
// ViewabilityChecker compares a state with IS_VIEWABLE and reads its code through a().
package com.facebook.ads.internal.j;

public enum c {
    IS_VIEWABLE(0),
    NOT_ATTACHED(1),
    NOT_VISIBLE(2),
    TOO_SMALL(3);

    private final int code;

    c(int code) {
        this.code = code;
    }

    public int a() {
        return code;
    }
}
