// Stand-in for the frag-nav library's transaction options (FragNavTransactionOptions), which no
// registry serves here. Written from MainActivity's calls: newBuilder(), customAnimations(enter,
// exit), build(). FragNavController applies the two animations to its tab transactions.
package unnamed;

public class FragNavTabConfig {

    private final int enterAnimation;
    private final int exitAnimation;

    private FragNavTabConfig(Builder builder) {
        enterAnimation = builder.enterAnimation;
        exitAnimation = builder.exitAnimation;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /** Animation resource for the fragment that is shown, or 0 for none. */
    public int getEnterAnimation() {
        return enterAnimation;
    }

    /** Animation resource for the fragment that is hidden, or 0 for none. */
    public int getExitAnimation() {
        return exitAnimation;
    }

    public static class Builder {

        private int enterAnimation;
        private int exitAnimation;

        private Builder() {
        }

        public Builder customAnimations(int enter, int exit) {
            enterAnimation = enter;
            exitAnimation = exit;
            return this;
        }

        public FragNavTabConfig build() {
            return new FragNavTabConfig(this);
        }
    }
}
