/*
 * Drives the calculator screen by tapping its key grid and reading the display text after each key
 * sequence. It also checks that a long press on the calculator button opens the album list when no
 * PIN is set, and otherwise opens the screen for lock type 1, 2 or 3. The KEYS string maps each
 * key character to its adapter position, so press can turn a readable sequence such as "3.5=" into
 * taps.
 */
package com.elrolix.closet.privatealbums;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrolix.closet.privatealbums.decoration.AppPreferences;
import com.elrolix.closet.privatealbums.ui.CalculatorActivity;
import com.elrolix.closet.privatealbums.ui.LockFingerActivity;
import com.elrolix.closet.privatealbums.ui.LockPatternActivity;
import com.elrolix.closet.privatealbums.ui.LockPinCodeActivity;
import com.elrolix.closet.privatealbums.ui.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CalculatorTest extends AppTest {
    // The grid's keys in adapter order: C clear, D delete, s sign.
    private static final String KEYS = "CD%/789*456-123+s0.=";

    /**
     * Taps each character's key in turn and returns the display text after the last tap. Every
     * character must occur in KEYS, since indexOf gives -1 otherwise and no view holder exists at
     * that position. Example: '+' is at index 15 and '=' at 19.
     */
    private static String press(CalculatorActivity calc, String keys) {
        RecyclerView grid = calc.findViewById(R.id.recyclerView);
        for (char k : keys.toCharArray()) {
            tap(grid.findViewHolderForAdapterPosition(KEYS.indexOf(k)).itemView);
        }
        return ((TextView) calc.findViewById(R.id.inputTv)).getText().toString();
    }

    @Test
    public void keysComputeAndLongPressOpensLockOrAlbums() {
        CalculatorActivity calc = launch(CalculatorActivity.class);
        RecyclerView grid = calc.findViewById(R.id.recyclerView);
        assertEquals("12", press(calc, "012"));
        assertEquals("12", press(calc, "+"));
        // Position 15 is the '+' key; its selection mark stays shown while that operator is
        // pending and is hidden once '=' resolves it.
        assertTrue(grid.findViewHolderForAdapterPosition(15).itemView.findViewById(R.id.selectView).isShown());
        assertEquals("3.5", press(calc, "3.5"));
        assertEquals("15.5", press(calc, "="));
        assertTrue(!grid.findViewHolderForAdapterPosition(15).itemView.findViewById(R.id.selectView).isShown());
        assertEquals("-15.5", press(calc, "s"));
        // Percent divides the shown value by 100, so -15.5 becomes -0.155.
        assertEquals("-0.155", press(calc, "%"));
        assertEquals("-0.15", press(calc, "D"));
        assertEquals("0", press(calc, "C"));

        calc.findViewById(R.id.calculatorBtn).performLongClick();
        assertEquals(MainActivity.class.getName(), shadowOf(calc).getNextStartedActivity().getComponent().getClassName());
        assertTrue(calc.isFinishing());
        AppPreferences.getInstance().setPinCode("1234");
        Class<?>[] locks = {LockPinCodeActivity.class, LockPatternActivity.class, LockFingerActivity.class};
        // Lock types 1, 2 and 3 map in that order to the PIN, pattern and fingerprint screens,
        // each started with where=main while the calculator finishes.
        for (int type = 1; type <= 3; type++) {
            AppPreferences.getInstance().setLockType(type);
            Activity next = launch(CalculatorActivity.class);
            next.findViewById(R.id.calculatorBtn).performLongClick();
            Intent lock = shadowOf(next).getNextStartedActivity();
            assertEquals(locks[type - 1].getName(), lock.getComponent().getClassName());
            assertEquals("main", lock.getStringExtra("where"));
            assertTrue(next.isFinishing());
        }
    }

    @Test
    public void arithmeticRules() {
        CalculatorActivity calc = launch(CalculatorActivity.class);
        String[][] cases = {
                {"2+3*4=", "20"}, // left to right, no precedence
                {"8/2*3-1=", "11"},
                {"2+3=*4=", "20"},
                {"2+3=7", "7"},
                {"7/2=", "3.5"},
                {"1/3=", "0.3333333333333333"},
                {"1.5*2=", "3.0"},
                {"1.5.2", "1.52"},
                {"50%", "0.5"},
                {"0%", "0"},
                {"9-12=", "-3"},
                {"9-12=s", "3"},
                {"12+D4=", "16"}, // delete edits the display, not the pending operator
                {"123DD", "1"},
                {"5D", "0"},
                {"9+C2=", "2"},
                {"5sD7", "7"}, // deleting the digit after the sign leaves "0", not "-"
                {"5/0=", "0"}, // a zero divisor clears, as C does
                {"5/0*3+2=", "5"},
        };
        for (String[] c : cases) {
            // Clearing first makes each case start from "0" with no pending operator; the case
            // text doubles as the assertion message.
            press(calc, "C");
            assertEquals(c[0], c[1], press(calc, c[0]));
        }
        // The toast comes from the divide-by-zero cases. In 5/0*3+2=, pressing '*' evaluates 5/0,
        // which clears, so the '*' is dropped and 3+2= gives 5.
        assertEquals("Can't divide by zero", ShadowToast.getTextOfLatestToast());
    }
}
