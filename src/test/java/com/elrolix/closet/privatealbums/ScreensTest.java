/*
 * Checks three simple screens: each help topic shows its icon inline, the about screen shows the
 * installed version name, and login rejects bad input with a popup before storing good input in
 * preferences.
 */
package com.elrolix.closet.privatealbums;

import android.content.SharedPreferences;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.elrolix.closet.privatealbums.decoration.AppPreferences;
import com.elrolix.closet.privatealbums.ui.AboutUsActivity;
import com.elrolix.closet.privatealbums.ui.HelpActivity;
import com.elrolix.closet.privatealbums.ui.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ScreensTest extends AppTest {

    @Test
    public void helpTopicsShowTheirIconInText() {
        HelpActivity help = launch(HelpActivity.class);
        int[] items = {R.id.item1, R.id.item2, R.id.item3};
        int[] texts = {R.id.iconTextTv1, R.id.iconTextTv2, R.id.iconTextTv3};
        int[] icons = {R.mipmap.ic_help_add_album, R.mipmap.ic_help_add_picture, R.mipmap.ic_help_more};
        for (int i = 0; i < 3; i++) {
            // Opens the topic before its text is read.
            tap(help.findViewById(items[i]));
            Spanned text = (Spanned) ((TextView) help.findViewById(texts[i])).getText();
            ImageSpan[] spans = text.getSpans(0, text.length(), ImageSpan.class);
            assertEquals(1, spans.length);
            // The span's source is the mipmap id as a string. Its drawable must have a nonzero
            // width, and the text must no longer contain "#####".
            assertEquals(String.valueOf(icons[i]), spans[0].getSource());
            assertTrue(spans[0].getDrawable().getBounds().width() > 0);
            assertFalse(text.toString().contains("#####"));
        }
    }

    @Test
    public void aboutShowsManifestVersion() throws Exception {
        AboutUsActivity about = launch(AboutUsActivity.class);
        String version = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(about.getPackageName(), 0).versionName;
        // The expected value is read from the package manager, so the test holds for whatever
        // version the manifest declares.
        assertEquals(version, ((TextView) about.findViewById(R.id.versionTv)).getText().toString());
    }

    @Test
    public void loginChecksInputAndStoresIt() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        EditText email = login.findViewById(R.id.emailEt);
        EditText password = login.findViewById(R.id.passwordEt);
        // The bad inputs are an empty email, an empty password, and an email without '@'; the
        // first two share one hint.
        String[][] bad = {{"", "pw"}, {"a@b.c", ""}, {"ab.c", "pw"}};
        int[] hints = {R.string.email_or_pwd_empty, R.string.email_or_pwd_empty, R.string.email_no_legal};
        for (int i = 0; i < bad.length; i++) {
            email.setText(bad[i][0]);
            password.setText(bad[i][1]);
            tap(login.findViewById(R.id.goBtn));
            // Each rejection shows a popup whose hint text is compared, and the screen stays open.
            TextView hint = topPopup(login).findViewById(R.id.hintTv);
            assertEquals(login.getString(hints[i]), hint.getText().toString());
            assertFalse(login.isFinishing());
        }
        email.setText("a@b.c");
        password.setText("secret");
        tap(login.findViewById(R.id.goBtn));
        assertEquals(login.getString(R.string.login_success), ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());
        // The stored values are read by reflection from AppPreferences' private SharedPreferences
        // field, under the keys email and password.
        Field field = AppPreferences.class.getDeclaredField("prefs");
        field.setAccessible(true);
        SharedPreferences prefs = (SharedPreferences) field.get(AppPreferences.getInstance());
        assertEquals("a@b.c", prefs.getString("email", null));
        assertEquals("secret", prefs.getString("password", null));
    }
}
