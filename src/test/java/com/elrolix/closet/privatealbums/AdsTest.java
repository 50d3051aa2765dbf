/*
 * Checks ad handling through the app's screens and its process-wide ad loader singletons under
 * Robolectric. With no ad fill the banner slot is hidden, and the splash screen still hands off to
 * the main screen when its ad chain fails. The Facebook interstitial loader accepts a new load
 * started from inside its own failure callback. Failure counters are zeroed by reflection first,
 * because the loaders outlive a single test.
 */
package com.elrolix.closet.privatealbums;

import android.app.Activity;
import android.view.View;

import com.elrolix.closet.privatealbums.ads.AdmobInterstitialManager;
import com.elrolix.closet.privatealbums.ads.AdmobNativeLoader;
import com.elrolix.closet.privatealbums.ads.FacebookInterstitialLoader;
import com.elrolix.closet.privatealbums.ui.MainActivity;
import com.elrolix.closet.privatealbums.ui.SecretDoorActivity;
import com.elrolix.closet.privatealbums.ui.SplashActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class AdsTest extends AppTest {

    /**
     * Sets a private int field to zero. getDeclaredField searches only the loader's own class, so
     * the field must be declared there and not inherited, or NoSuchFieldException ends the test.
     */
    private static void clearFailures(Object loader, String field) throws Exception {
        Field f = loader.getClass().getDeclaredField(field);
        f.setAccessible(true);
        f.setInt(loader, 0);
    }

    @Test
    public void noFillHidesBannerSlot() {
        Activity door = launch(SecretDoorActivity.class);
        assertEquals(View.GONE, door.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void splashMovesOnWhenAdChainFailsAndWaitsOnceLoadsStop() throws Exception {
        // The loaders are process-wide; earlier tests may have used up their failures.
        clearFailures(AdmobNativeLoader.Companion.getInstance(), "failedLoads");
        clearFailures(AdmobInterstitialManager.Companion.getHelper(), "loadFailures");
        // Three launches in a row. On the first two the splash starts MainActivity at once. On the
        // third nothing may be started until ten seconds of main-looper time have passed.
        for (int run = 0; run < 3; run++) {
            Activity splash = launch(SplashActivity.class);
            if (run == 2) {
                assertNull(shadowOf(splash).getNextStartedActivity());
                ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
            }
            assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
            ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
            // After the timer runs, nothing more is started, so each launch hands off exactly
            // once.
            assertNull(shadowOf(splash).getNextStartedActivity());
        }
    }

    @Test
    public void facebookInterstitialCanReloadFromItsFailureCallback() throws Exception {
        FacebookInterstitialLoader loader = FacebookInterstitialLoader.Companion.getInstance();
        clearFailures(loader, "failedLoads");
        List<String> events = new ArrayList<>();
        // The retry is started inside the failure callback, and "retry started" is recorded only
        // after the nested loadAd returns. The expected order therefore holds only if the nested
        // load answers later, not synchronously.
        loader.loadAd(failed -> {
            loader.loadAd(again -> {
                events.add("retry answered");
                return Unit.INSTANCE;
            });
            events.add("retry started");
            return Unit.INSTANCE;
        });
        // Runs the posted load results so that both callbacks have answered.
        ShadowLooper.idleMainLooper();
        // A refused retry would answer at once; a started one answers when its load ends.
        assertEquals(Arrays.asList("retry started", "retry answered"), events);
    }
}
