package unnamed;

import android.annotation.TargetApi;

/**
 * TargetApi(14) only silences lint; callers must still ensure API level 14 or higher.
 */
@TargetApi(14)
class PlayerInitializer extends ChainBuilder {

    public PlayerInitializer() {
        setMode(1);
        add(new ChainStep(2))
                .add(new ChainHandler())
                .add(new ChainStep(1));
    }
}
