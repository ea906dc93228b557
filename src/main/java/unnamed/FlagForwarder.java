package unnamed;

final class FlagForwarder implements FlagListener {
    FlagForwarder() {
    }

    @Override
    public final void applyFlag(boolean z) {
        FlagStore.setFlag(z);
    }
}
