/*
 * Transition set that runs its steps one after another: it fades views out, animates bounds
 * changes, then fades views in.
 */
package unnamed;

import android.annotation.TargetApi;
import android.support.transition.ChangeBounds;
import android.support.transition.Fade;
import android.support.transition.TransitionSet;

@TargetApi(14)
class PlayerInitializer extends TransitionSet {

    public PlayerInitializer() {
        setOrdering(ORDERING_SEQUENTIAL);
        addTransition(new Fade(Fade.OUT))
                .addTransition(new ChangeBounds())
                .addTransition(new Fade(Fade.IN));
    }
}
