/*
 * Hands every flag value it receives straight to the shared FlagStore.
 */
package unnamed;

final class FlagForwarder implements FlagListener {
    FlagForwarder() {
    }

    @Override
    public final void applyFlag(boolean flag) {
        FlagStore.setFlag(flag);
    }
}
