/*
 * Covers the lock settings screen and the three unlock screens. It tests choosing and clearing a
 * lock type, creating a PIN or pattern by entering it twice, checking it afterwards, fingerprint
 * set-up and checks through Robolectric's fingerprint shadow, and the stored switches. The keys
 * and draw helpers turn digits and cell numbers into taps and touch gestures, and next reads which
 * activity a screen started. Screens launched with the where=main extra go on to the main activity
 * after success; launched without it, they only finish. Preferences are shared through the
 * AppPreferences singleton, so each test sets the state it needs first.
 */
package com.elrolix.closet.privatealbums;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.elrolix.closet.privatealbums.decoration.AppPreferences;
import com.elrolix.closet.privatealbums.ui.BreakInAlertsActivity;
import com.elrolix.closet.privatealbums.ui.LockFingerActivity;
import com.elrolix.closet.privatealbums.ui.LockPatternActivity;
import com.elrolix.closet.privatealbums.ui.LockPinCodeActivity;
import com.elrolix.closet.privatealbums.ui.LockScreenActivity;
import com.elrolix.closet.privatealbums.ui.MainActivity;
import com.elrolix.closet.privatealbums.widget.PromptFingerPopupView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class LockTest extends AppTest {

    private static AppPreferences prefs() {
        return AppPreferences.getInstance();
    }

    /**
     * Returns the class name of the activity the given one started, or null if it started none.
     */
    private static String next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    /**
     * Opens the lock-type chooser and picks the entry with the given view id.
     */
    private static void chooseLockType(Activity screen, int option) {
        tap(screen.findViewById(R.id.lockTypeBtn));
        tap(screen.findViewById(option));
    }

    /**
     * Carries where=main, the extra the calculator's long press sends, so a screen moves on to the
     * main activity after success.
     */
    private static Intent fromSplash() {
        return new Intent().putExtra("where", "main");
    }

    /** Taps the keypad keys of the PIN screen: a digit, or 'x' for the delete button. */
    private static void keys(Activity pin, String keys) {
        RecyclerView pad = pin.findViewById(R.id.recyclerView);
        for (char k : keys.toCharArray()) {
            // Keys '1' to '9' sit at positions 0 to 8 and '0' at 10, so '7' taps position 6.
            // Positions 9 and 11 are the blank keys.
            if (k == 'x') tap(pin.findViewById(R.id.deleteBtn));
            else tap(pad.findViewHolderForAdapterPosition(k == '0' ? 10 : k - '1').itemView);
        }
    }

    /** Draws through the centres of the given cells (0..8 by rows) on the pattern screen. */
    private static void draw(Activity screen, int... cells) {
        View view = screen.findViewById(R.id.patternLockView);
        // Each cell spans a third of the padded content area. Cell 5 is column 2, row 1, so it is
        // hit at paddingLeft + 2.5w and paddingTop + 1.5h.
        float w = (view.getWidth() - view.getPaddingLeft() - view.getPaddingRight()) / 3f;
        float h = (view.getHeight() - view.getPaddingTop() - view.getPaddingBottom()) / 3f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            float x = view.getPaddingLeft() + w * (cells[i] % 3 + 0.5f);
            float y = view.getPaddingTop() + h * (cells[i] / 3 + 0.5f);
            // One gesture: DOWN on the first cell, MOVE over the rest and UP on the last, all
            // stamped with the same time.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
            if (i == cells.length - 1) {
                view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        // Idling the main looper runs anything posted while the gesture was handled, before the
        // caller checks results.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void lockScreenChoosesTypeAndStoresHideTouches() {
        prefs().setLockType(1);
        prefs().setPinCode("1234");
        prefs().setPatternCode("1236");
        ActivityController<LockScreenActivity> controller = Robolectric.buildActivity(LockScreenActivity.class).setup();
        LockScreenActivity screen = controller.get();
        assertEquals("PIN code", text(screen, R.id.lockTypeTv));

        // Choosing None clears both stored codes as well as the lock type.
        chooseLockType(screen, R.id.noneLayout);
        assertEquals(0, prefs().getLockType());
        assertEquals("", prefs().getPinCode());
        assertEquals("", prefs().getPatternCode());
        assertEquals("None", text(screen, R.id.lockTypeTv));

        // A PIN, then a pattern, then "PIN code" again: the right PIN makes it the lock type again.
        chooseLockType(screen, R.id.pinCodeLayout);
        // Eight digits enter 1357 twice, creating a new PIN.
        keys(follow(screen), "13571357");
        chooseLockType(screen, R.id.patternLayout);
        Activity pattern = follow(screen);
        draw(pattern, 0, 1, 2, 5);
        draw(pattern, 0, 1, 2, 5);
        // The shown lock type is read again only after the lock screen is paused and resumed.
        controller.pause().resume();
        assertEquals("Pattern", text(screen, R.id.lockTypeTv));
        chooseLockType(screen, R.id.pinCodeLayout);
        // The stored PIN is entered once only, with no second confirmation.
        keys(follow(screen), "1357");
        controller.pause().resume();
        assertEquals("PIN code", text(screen, R.id.lockTypeTv));
        // With the PIN as the lock type again, splashNext gives the PIN screen.
        assertEquals(LockPinCodeActivity.class.getName(), splashNext().getComponent().getClassName());

        tap(screen.findViewById(R.id.hideTouchesSw));
        assertTrue(prefs().isHideTouchEnabled());
        assertTrue(((Switch) launch(LockScreenActivity.class).findViewById(R.id.hideTouchesSw)).isChecked());
    }

    @Test
    public void fingerprintIsSetFromLockScreenAndChecked() {
        Application app = RuntimeEnvironment.getApplication();
        // Reports fingerprint hardware to the app through both the package manager feature and the
        // FingerprintManager shadow.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager sensor = Shadow.extract(app.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        ActivityController<LockScreenActivity> controller = Robolectric.buildActivity(LockScreenActivity.class).setup();
        LockScreenActivity screen = controller.get();
        // With no finger enrolled, the prompt offers the system's enrolment.
        chooseLockType(screen, R.id.fingerLayout);
        Activity finger = follow(screen);
        assertTrue(finger instanceof LockFingerActivity);
        assertTrue(topPopup(finger) instanceof PromptFingerPopupView);

        // One enrolled finger lets the screen authenticate; the shadow then reports success or
        // failure on demand.
        sensor.setDefaultFingerprints(1);
        chooseLockType(screen, R.id.fingerLayout);
        finger = follow(screen);
        sensor.authenticationSucceeds();
        ShadowLooper.idleMainLooper();
        assertTrue(finger.isFinishing());
        // Launched from the lock screen without the extra, a success saves lock type 3 and starts
        // nothing.
        assertNull(next(finger));
        assertEquals(3, prefs().getLockType());
        controller.pause().resume();
        assertEquals("Fingerprint", text(screen, R.id.lockTypeTv));

        // A later check with the extra: a failed read only shows a toast and keeps the screen, and
        // a success moves on to the main activity.
        Activity check = launch(LockFingerActivity.class, fromSplash());
        sensor.authenticationFails();
        ShadowLooper.idleMainLooper();
        assertEquals("Fingerprint not recognised", ShadowToast.getTextOfLatestToast());
        assertFalse(check.isFinishing());
        assertNull(next(check));
        sensor.authenticationSucceeds();
        ShadowLooper.idleMainLooper();
        assertTrue(check.isFinishing());
        assertEquals(MainActivity.class.getName(), next(check));
    }

    @Test
    public void pinIsCreatedTwiceThenChecked() {
        Activity create = launch(LockPinCodeActivity.class, fromSplash());
        keys(create, "1234");
        assertEquals("Enter the PIN code again", text(create, R.id.createPinTv));
        // A different second PIN resets to the first step and stores nothing.
        keys(create, "1235");
        assertEquals("The two PIN codes differ. Please start again.", text(create, R.id.hintTv));
        assertEquals("Create a 4-digit PIN code", text(create, R.id.createPinTv));
        assertEquals("", prefs().getPinCode());
        // Entering 1234 twice saves it, makes PIN the lock type (1), shows a toast and, because of
        // the extra, starts the main activity.
        keys(create, "12341234");
        assertEquals("1234", prefs().getPinCode());
        assertEquals(1, prefs().getLockType());
        assertEquals("PIN code saved", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), next(create));

        // Once a PIN exists, the same screen checks it instead of creating one.
        Activity check = launch(LockPinCodeActivity.class, fromSplash());
        keys(check, "4321");
        assertEquals("Wrong PIN code", ShadowToast.getTextOfLatestToast());
        assertFalse(check.isFinishing());
        assertNull(next(check));
        keys(check, "1234");
        assertTrue(check.isFinishing());
        assertEquals(MainActivity.class.getName(), next(check));
    }

    @Test
    public void pinEntryRules() {
        Activity create = launch(LockPinCodeActivity.class);
        RecyclerView pad = create.findViewById(R.id.recyclerView);
        tap(pad.findViewHolderForAdapterPosition(9).itemView);
        tap(pad.findViewHolderForAdapterPosition(11).itemView);
        // blank keys add nothing, delete takes back the last digit, 0 is a digit
        keys(create, "x9x0807");
        // Entering 0807 again confirms the first entry, so the leading zero is kept in the stored
        // PIN.
        keys(create, "0807");
        assertEquals("0807", prefs().getPinCode());
        // launched from elsewhere it only closes
        assertTrue(create.isFinishing());
        assertNull(next(create));

        Activity check = launch(LockPinCodeActivity.class);
        // A stored PIN puts the screen in check mode, which shows the verify image.
        assertTrue(check.findViewById(R.id.verifyPinImageView).isShown());
        // Back does not leave a check screen launched without the extra.
        check.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(check.isFinishing());
        // The sequence 0, 8, delete, then 8, 0, 7 leaves 0807, the right PIN.
        keys(check, "08x807");
        assertTrue(check.isFinishing());

        prefs().setPinCode("");
        Activity leave = launch(LockPinCodeActivity.class, fromSplash());
        // On a create screen launched with the extra, back starts the main activity.
        leave.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(MainActivity.class.getName(), next(leave));
    }

    @Test
    public void patternIsCreatedTwiceThenChecked() {
        Activity create = launch(LockPatternActivity.class, fromSplash());
        // Three dots are too few: a toast appears and the screen stays on the first step.
        draw(create, 0, 1, 2);
        assertEquals("Connect at least 4 dots", ShadowToast.getTextOfLatestToast());
        assertEquals("Draw an unlock pattern", text(create, R.id.createPatternTv));
        draw(create, 0, 1, 2, 5);
        assertEquals("Draw the pattern again", text(create, R.id.createPatternTv));
        draw(create, 0, 1, 2, 5);
        // Each cell is stored as its number plus one, so cells 0, 1, 2, 5 become "1236".
        assertEquals("1236", prefs().getPatternCode());
        assertEquals(2, prefs().getLockType());
        assertEquals(MainActivity.class.getName(), next(create));

        Activity check = launch(LockPatternActivity.class, fromSplash());
        // Cells 0, 3, 6, 7 differ from the saved pattern, so only a toast appears.
        draw(check, 0, 3, 6, 7);
        assertEquals("Wrong pattern", ShadowToast.getTextOfLatestToast());
        assertFalse(check.isFinishing());
        draw(check, 0, 1, 2, 5);
        assertTrue(check.isFinishing());
        assertEquals(MainActivity.class.getName(), next(check));
    }

    @Test
    public void patternRules() {
        Activity create = launch(LockPatternActivity.class);
        draw(create, 0, 1, 2, 5);
        // A second pattern that differs resets to the first step and saves nothing.
        draw(create, 8, 7, 6, 3);
        assertEquals("The two patterns differ. Please start again.", text(create, R.id.hintTv));
        assertEquals("Draw an unlock pattern", text(create, R.id.createPatternTv));
        assertEquals("", prefs().getPatternCode());
        // a jumped-over dot joins: 0-2-8-6 traces 0,1,2,5,8,7,6
        draw(create, 0, 2, 8, 6);
        // Drawing all seven cells explicitly matches the jumped version, so it is saved as
        // "1236987".
        draw(create, 0, 1, 2, 5, 8, 7, 6);
        assertEquals("1236987", prefs().getPatternCode());
        assertTrue(create.isFinishing());
        assertNull(next(create));

        Activity check = launch(LockPatternActivity.class);
        check.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(check.isFinishing());
        // A too-short attempt does not close the check screen; the jumped 0, 2, 8, 6 then matches
        // the stored "1236987".
        draw(check, 0, 1, 2);
        draw(check, 0, 2, 8, 6);
        assertTrue(check.isFinishing());
    }

    @Test
    public void breakInAlertsSwitchStoresValue() {
        Activity screen = launch(BreakInAlertsActivity.class);
        // Each tap on the row toggles the stored flag and its switch, and a fresh launch reads the
        // stored value.
        tap(screen.findViewById(R.id.breakInAlertsBtn));
        assertTrue(prefs().isBreakInAlertsEnabled());
        assertTrue(((Switch) screen.findViewById(R.id.breakInAlertsSw)).isChecked());
        assertTrue(((Switch) launch(BreakInAlertsActivity.class).findViewById(R.id.breakInAlertsSw)).isChecked());
        tap(screen.findViewById(R.id.breakInAlertsBtn));
        assertFalse(prefs().isBreakInAlertsEnabled());
    }
}
