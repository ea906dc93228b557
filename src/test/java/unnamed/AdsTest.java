/*
 * Robolectric tests of the ad wrapper classes. They read AdManager2's private core field by
 * reflection to check that the setters reach it, and check that AdInitializer passes the app id on
 * to MobileAdsInitializer. VideoController must hand its lifecycle callbacks to a remote
 * controller whichever of the two is set first, and must log a RemoteException thrown by it.
 * ViewabilityChecker must report viewable only for the viewable state.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.RemoteException;

import com.facebook.ads.internal.j.c;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Reflection reaches the private core field; renaming that field breaks every test that calls
     * this.
     */
    private static AdCore coreOf(AdManager2 manager) throws Exception {
        Field core = AdManager2.class.getDeclaredField("core");
        core.setAccessible(true);
        return (AdCore) core.get(manager);
    }

    @Test
    public void adManagerForwardsToCore() throws Exception {
        AdManager2 manager = new AdManager2(context);
        final List<Integer> failures = new ArrayList<>();
        // An empty implementation: only its identity is checked, through assertSame.
        InternalEventListener events = new InternalEventListener() {
        };
        manager.setAdUnitId("unit-1");
        manager.setEventListener(events);
        manager.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                failures.add(errorCode);
            }
        });
        manager.setMuted(true);
        // Muting then unmuting checks that the last call wins, so core.isMuted() ends false.
        manager.setMuted(false);
        // This load leads to exactly one onAdFailedToLoad call and leaves nothing loaded, as the
        // assertions below expect.
        manager.loadAd(new AdRequest());

        AdCore core = coreOf(manager);
        assertEquals("unit-1", core.getAdUnitId());
        assertSame(events, core.getInternalEventListener());
        assertFalse(core.isMuted());
        assertEquals(1, failures.size());
        assertFalse(manager.isLoaded());
    }

    @Test
    public void adInitializerPassesAppIdOn() {
        AdInitializer.initialize(context, "app-id-1");

        assertEquals("app-id-1", MobileAdsInitializer.getInstance().getAppId());
        // No config was passed, so the initializer holds null.
        assertNull(MobileAdsInitializer.getInstance().getConfig());
    }

    @Test
    public void videoControllerHandsCallbacksToControllerSetBeforeOrAfter() {
        final List<VideoLifecycleCallbacksStub> received = new ArrayList<>();
        RemoteVideoController remote = new RemoteVideoController() {
            @Override
            public void setLifecycleCallbacks(VideoLifecycleCallbacksStub callbacks) {
                received.add(callbacks);
            }
        };
        final List<String> ended = new ArrayList<>();
        VideoController.VideoLifecycleCallbacks callbacks = new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                ended.add("end");
            }
        };
        // Callbacks set before the controller must be handed over once the controller arrives.
        VideoController callbacksFirst = new VideoController();
        callbacksFirst.setVideoLifecycleCallbacks(callbacks);
        callbacksFirst.setController(remote);
        // The reverse order: a controller set first must receive callbacks when they are set.
        VideoController controllerFirst = new VideoController();
        controllerFirst.setController(remote);
        controllerFirst.setVideoLifecycleCallbacks(callbacks);

        assertEquals(2, received.size());
        // Each stub the remote received forwards onVideoEnd to the same callbacks, giving two
        // entries.
        received.get(0).onVideoEnd();
        received.get(1).onVideoEnd();
        assertEquals(2, ended.size());
    }

    @Test
    public void videoControllerLogsRemoteException() {
        final RemoteException failure = new RemoteException("gone");
        VideoController controller = new VideoController();
        controller.setController(new RemoteVideoController() {
            @Override
            public void setLifecycleCallbacks(VideoLifecycleCallbacksStub callbacks) throws RemoteException {
                throw failure;
            }
        });

        // The RemoteException must not escape this call; the loop below finds it in the log by
        // identity.
        controller.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks());

        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            logged |= item.throwable == failure;
        }
        assertTrue(logged);
    }

    @Test
    public void viewabilityCheckerIsViewableOnlyInViewableState() {
        assertTrue(new ViewabilityChecker(c.IS_VIEWABLE).isViewable());
        // The extra float argument does not make a non-visible state viewable.
        assertFalse(new ViewabilityChecker(c.NOT_VISIBLE, 1f).isViewable());
    }
}
