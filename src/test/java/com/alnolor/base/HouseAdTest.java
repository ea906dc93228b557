/*
 * Robolectric tests of BaseApplication's house-ad flow. The first test loads a config whose
 * more_app entry has an empty popup and a store URL. It calls showAd twice and expects a single
 * PopupCustom launch, then clicks the popup's image and close views, and after resetPopupTimes
 * expects another launch. The second test runs showAdWithDelay with no listener and no delay.
 */
package com.alnolor.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alnolor.base.ads.PopupCustom;
import com.alnolor.base.dao.BaseConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import vn.calmeren.messengerinone.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HouseAdTest {

    @Test
    public void houseAdOpensOncePerStartAndLeadsToTheStore() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseApplication app = (BaseApplication) activity.getApplication();
        app.config = app.gson.fromJson(
                "{\"more_app\": {\"popup\": \"\", \"url_store\": \"market://details?id=com.example.houseapp\"}}",
                BaseConfig.class);

        app.showAd(activity);
        // The second call in the same start must not open another popup, as the assertNull below
        // checks.
        app.showAd(activity);
        Intent popup = shadowOf(app).getNextStartedActivity();
        assertEquals(PopupCustom.class.getName(), popup.getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());

        PopupCustom popupActivity = Robolectric.buildActivity(PopupCustom.class, popup).setup().get();
        popupActivity.findViewById(R.id.ivPopup).performClick();
        // Clicking the image opens the configured store URL as an ACTION_VIEW intent.
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.houseapp", store.getDataString());
        // Closing finishes the popup activity instead of starting anything.
        popupActivity.findViewById(R.id.ivClose).performClick();
        assertTrue(popupActivity.isFinishing());

        // A new start shows it again.
        app.resetPopupTimes();
        app.showAd(activity);
        assertEquals(PopupCustom.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void adWaitWithoutAListenerEndsQuietly() {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        app.showAdWithDelay(null, 0);
        // Idling runs whatever showAdWithDelay posted; the test passes as long as nothing throws
        // without a listener.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
