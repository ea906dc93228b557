/*
 * Holds a c state and a visible fraction, both set only by the constructors; the one-argument form
 * defaults the fraction to 0.
 */
package unnamed;

import com.facebook.ads.internal.j.c;

public class ViewabilityChecker {
    private c state;
    private float visibleFraction;

    public ViewabilityChecker(c state) {
        this(state, 0.0f);
    }

    public ViewabilityChecker(c state, float visibleFraction) {
        this.state = state;
        this.visibleFraction = visibleFraction;
    }

    public boolean isViewable() {
        return state == c.IS_VIEWABLE;
    }

    /**
     * Returns the state's a() value; unlike isViewable, this throws NullPointerException for a
     * null state.
     */
    public int getStateCode() {
        return this.state.a();
    }

    public float getVisibleFraction() {
        return this.visibleFraction;
    }
}
