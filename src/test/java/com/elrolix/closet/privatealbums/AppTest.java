package com.elrolix.closet.privatealbums;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.elrolix.closet.privatealbums.dao.AppDatabase;
import com.elrolix.closet.privatealbums.decoration.AppPreferences;
import com.elrolix.closet.privatealbums.ui.SplashActivity;
import com.lxj.xpopup.core.BasePopupView;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests. The app's singletons outlive a test in Robolectric's class loader, so
 * each test ends by closing the database, clearing the preferences and resetting the process flags.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @After
    public void resetProcessState() throws Exception {
        Field db = AppDatabase.class.getDeclaredField("instance");
        db.setAccessible(true);
        if (db.get(null) != null) ((AppDatabase) db.get(null)).close();
        db.set(null, null);
        Field prefs = AppPreferences.class.getDeclaredField("prefs");
        prefs.setAccessible(true);
        ((SharedPreferences) prefs.get(AppPreferences.getInstance())).edit().clear().commit();
        MyApplication.Companion.setUnlocked(false);
        MyApplication.Companion.setAdOpened(false);
        MyApplication.Companion.setReloadAd(false);
        MyApplication.Companion.setDisguiseRequested(false);
        MyApplication.Companion.setHiddenActivity("");
        MyApplication.Companion.setVisibleActivity("");
        // ProcessLifecycleOwner is process-wide: its counts of started and resumed activities
        // start again at zero, as after a real start.
        for (String counter : new String[]{"mStartedCounter", "mResumedCounter"}) {
            Field field = ProcessLifecycleOwner.class.getDeclaredField(counter);
            field.setAccessible(true);
            field.setInt(ProcessLifecycleOwner.get(), 0);
        }
    }

    /** Creates, starts and resumes the activity, then runs what its start posted. */
    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent());
    }

    /** The activity that `from` started last, launched with the intent it was started with. */
    protected static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            return launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The splash's next screen, once its ad chain and timer have run; the splash is then done. */
    protected static Intent splashNext() {
        Activity splash = launch(SplashActivity.class);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
        return next;
    }

    /** The popup shown last over the activity's content. */
    protected static ViewGroup topPopup(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View top = content.getChildAt(content.getChildCount() - 1);
        assertTrue(top instanceof BasePopupView);
        return (ViewGroup) top;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the view and runs what the tap posted. */
    protected static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }
}
