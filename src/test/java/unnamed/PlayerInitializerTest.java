/*
 * Plain JUnit check that PlayerInitializer is a sequential TransitionSet of exactly three steps:
 * fade out, change bounds, then fade in, each waiting for the one before.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.transition.ChangeBounds;
import android.support.transition.Fade;
import android.support.transition.TransitionSet;

import org.junit.Test;

public class PlayerInitializerTest {

    @Test
    public void fadesOutMovesThenFadesInOneAfterAnother() {
        PlayerInitializer set = new PlayerInitializer();

        assertEquals(TransitionSet.ORDERING_SEQUENTIAL, set.getOrdering());
        assertEquals(3, set.getTransitionCount());
        assertEquals(Fade.OUT, ((Fade) set.getTransitionAt(0)).getMode());
        assertTrue(set.getTransitionAt(1) instanceof ChangeBounds);
        assertEquals(Fade.IN, ((Fade) set.getTransitionAt(2)).getMode());
    }
}
