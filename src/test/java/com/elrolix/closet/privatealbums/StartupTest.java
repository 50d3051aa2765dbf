/*
 * Robolectric tests of how the app starts. They cover the albums MyApplication.onCreate seeds and
 * how it rewrites stored cover keys, where the splash screen sends the user for each lock type and
 * the secret door, and the secret door switch reached from the settings tab, which records a
 * pending swap of the visible splash entry and an ad reload. They also cover what happens when the
 * app comes back from the background. The tests share state through the AppPreferences singleton
 * and the flags on MyApplication.Companion, and each test sets what it needs before acting.
 */
package com.elrolix.closet.privatealbums;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.elrolix.closet.privatealbums.dao.AlbumDao;
import com.elrolix.closet.privatealbums.dao.AppDatabase;
import com.elrolix.closet.privatealbums.decoration.AppPreferences;
import com.elrolix.closet.privatealbums.entity.AlbumItem;
import com.elrolix.closet.privatealbums.ui.AboutUsActivity;
import com.elrolix.closet.privatealbums.ui.CalculatorActivity;
import com.elrolix.closet.privatealbums.ui.LockFingerActivity;
import com.elrolix.closet.privatealbums.ui.LockPatternActivity;
import com.elrolix.closet.privatealbums.ui.LockPinCodeActivity;
import com.elrolix.closet.privatealbums.ui.MainActivity;
import com.elrolix.closet.privatealbums.ui.SecretDoorActivity;
import com.elrolix.closet.privatealbums.ui.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tests assume the state of a first start: the two seeded albums are present and the secret
 * door is off.
 */
public class StartupTest extends AppTest {
    /**
     * Splash entry names are compared as strings, since ".ui.SplashActivityCalculator" appears
     * only as a name here and no class for it is imported.
     */
    private static final String PKG = "com.elrolix.closet.privatealbums";

    @Test
    public void firstStartSeedsAlbumsAndLaterStartsRewriteOldCoverKeys() {
        // Robolectric has already run the application's onCreate before the test body, so the
        // seeded albums are there with ids 1 and 2.
        AlbumDao dao = AppDatabase.Companion.getDatabase().albumDao();
        assertEquals(2, dao.findAll().size());
        assertEquals("Default", dao.findById(1).getName());
        assertEquals("#7245DE&*&defaultCover/cover0.png", dao.findById(1).getCoverKey());
        assertEquals("Intruders", dao.findById(2).getName());
        assertEquals("#8794E6&*&defaultCover/cover5.png", dao.findById(2).getCoverKey());
        // Two covers in older forms: the first has "###" between colour and path and should be
        // rewritten; the second, "##" with a stray "#", matches no rewrite and must stay
        // unchanged.
        for (String title : new String[]{"#112233###defaultCover/cover3.png", "#445566##cover#x.png"}) {
            AlbumItem album = new AlbumItem();
            album.setName("Trip");
            album.setCoverKey(title);
            dao.insert(album);
        }
        ((MyApplication) RuntimeEnvironment.getApplication()).onCreate();
        // 4 = 2 seeded + 2 inserted, so the second start added no more seed albums.
        assertEquals(4, dao.findAll().size());
        // "#112233###defaultCover/cover3.png" becomes "#112233&*&defaultCover/cover3.png": only
        // the separator changes.
        assertEquals("#112233&*&defaultCover/cover3.png", dao.findById(3).getCoverKey());
        assertEquals("#445566##cover#x.png", dao.findById(4).getCoverKey());
        // A key already in the "&*&" form passes through the rewrite untouched.
        assertEquals("#7245DE&*&defaultCover/cover0.png", dao.findById(1).getCoverKey());
    }

    @Test
    public void splashRoutesByLockTypeAndSecretDoor() {
        // The index is the lock type: 0 opens the main screen directly, and 1 to 3 open the PIN,
        // pattern and fingerprint lock screens.
        Class<?>[] screens = {MainActivity.class, LockPinCodeActivity.class, LockPatternActivity.class, LockFingerActivity.class};
        for (int type = 0; type < 4; type++) {
            AppPreferences.getInstance().setLockType(type);
            Intent next = splashNext();
            assertEquals(screens[type].getName(), next.getComponent().getClassName());
            // Only the lock screens get the extra "where" = "main". With type 0 there is no extra
            // at all.
            assertEquals(type == 0 ? null : "main", next.getStringExtra("where"));
        }
        // Lock type is still 3 from the loop, yet the enabled secret door wins and the splash goes
        // to the calculator.
        AppPreferences.getInstance().setSecretDoorEnabled(true);
        assertEquals(CalculatorActivity.class.getName(), splashNext().getComponent().getClassName());
    }

    @Test
    public void secretDoorFromSettingsRequestsSwapAndSplashOpensCalculator() {
        AppPreferences.getInstance().setLockType(1);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        tap(main.get().findViewById(R.id.navSettings));
        // The place under the add button is not a tab: the settings tab stays checked.
        tap(main.get().findViewById(R.id.navAdd));
        assertEquals(R.id.navSettings, ((BottomNavigationView) main.get().findViewById(R.id.mBottomNavigationView)).getSelectedItemId());
        // The settings tab's secret door button starts SecretDoorActivity. Main is then paused and
        // stopped, as it would be behind that screen.
        tap(main.get().findViewById(R.id.secretDoorBtn));
        main.pause().stop();
        Activity door = follow(main.get());
        assertTrue(door instanceof SecretDoorActivity);
        tap(door.findViewById(R.id.secretDoorBtn));
        // Confirming the change turns the door on and records a pending swap: the plain splash
        // entry becomes hidden and the calculator one visible, and an ad reload is flagged.
        tap(door.findViewById(R.id.changeBtn));
        assertTrue(AppPreferences.getInstance().isSecretDoorEnabled());
        assertTrue(((CompoundButton) door.findViewById(R.id.secretDoorSw)).isChecked());
        assertTrue(MyApplication.Companion.getDisguiseRequested());
        assertEquals(PKG + ".ui.SplashActivity", MyApplication.Companion.getHiddenActivity());
        assertEquals(PKG + ".ui.SplashActivityCalculator", MyApplication.Companion.getVisibleActivity());
        assertTrue(MyApplication.Companion.shouldReloadAd());
        door.finish();
        // Coming back to the main screen and draining the looper consumes the ad-reload flag but
        // keeps the disguise request, so the splash still routes to the calculator.
        main.restart().resume();
        ShadowLooper.idleMainLooper();
        assertFalse(MyApplication.Companion.shouldReloadAd());
        assertTrue(MyApplication.Companion.getDisguiseRequested());
        assertEquals(CalculatorActivity.class.getName(), splashNext().getComponent().getClassName());
    }

    @Test
    public void secondConfirmationTurnsDoorOffAndCancelChangesNothing() {
        Activity door = launch(SecretDoorActivity.class);
        tap(door.findViewById(R.id.secretDoorBtn));
        // Cancel leaves the preference, the switch and the disguise request as they were.
        tap(door.findViewById(R.id.cancelBtn));
        assertFalse(AppPreferences.getInstance().isSecretDoorEnabled());
        assertFalse(MyApplication.Companion.getDisguiseRequested());
        // The first confirmed change turns the door on and the second turns it off again. The net
        // result is no pending request, with the entry names back to the plain splash being
        // visible.
        for (int i = 0; i < 2; i++) {
            tap(door.findViewById(R.id.secretDoorBtn));
            tap(door.findViewById(R.id.changeBtn));
        }
        assertFalse(AppPreferences.getInstance().isSecretDoorEnabled());
        assertFalse(((CompoundButton) door.findViewById(R.id.secretDoorSw)).isChecked());
        assertFalse(MyApplication.Companion.getDisguiseRequested());
        assertEquals(PKG + ".ui.SplashActivityCalculator", MyApplication.Companion.getHiddenActivity());
        assertEquals(PKG + ".ui.SplashActivity", MyApplication.Companion.getVisibleActivity());
    }

    @Test
    public void returnFromBackgroundOpensSplashUnlessUnlocked() {
        // Robolectric installs no manifest providers; the system would run this one at start.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        ActivityController<AboutUsActivity> screen = Robolectric.buildActivity(AboutUsActivity.class).setup();
        for (boolean unlocked : new boolean[]{false, true}) {
            MyApplication.Companion.setUnlocked(unlocked);
            screen.pause().stop();
            // ProcessLifecycleOwner reports the app as stopped only after a short delay, so the
            // looper runs 800 ms for the process to count as in the background.
            ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS);
            screen.restart().resume();
            ShadowLooper.idleMainLooper();
            // getNextStartedActivity removes what it returns, so each round sees only the starts
            // caused by its own resume.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // A locked app that returns from the background opens the splash screen, while an
            // unlocked one starts nothing.
            assertEquals(unlocked ? null : SplashActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
        }
    }
}
