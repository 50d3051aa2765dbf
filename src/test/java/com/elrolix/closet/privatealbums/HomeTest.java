/*
 * Checks the home album list and its menus against albums written straight into the database. It
 * covers the row order for each sort, the picture counts and rubbish dot, adding an album behind a
 * PIN, the per-album menu, reloading on resume and the exit dialog. Rows are read through their
 * view holders, so positions matter: the two fixed albums sit at 0 and 1, the ad row at 2 and user
 * albums from 3 on. The database and preferences are reached through their singletons, so each
 * test's inserts show up in the screens it launches.
 */
package com.elrolix.closet.privatealbums;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrolix.closet.privatealbums.dao.AlbumDao;
import com.elrolix.closet.privatealbums.dao.AppDatabase;
import com.elrolix.closet.privatealbums.decoration.AppPreferences;
import com.elrolix.closet.privatealbums.entity.AlbumConfig;
import com.elrolix.closet.privatealbums.entity.AlbumItem;
import com.elrolix.closet.privatealbums.ui.AlbumSettingsActivity;
import com.elrolix.closet.privatealbums.ui.LockPinCodeActivity;
import com.elrolix.closet.privatealbums.ui.MainActivity;
import com.elrolix.closet.privatealbums.ui.RubbishActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;

// A tall screen so that every home row is laid out.
@Config(qualifiers = "w360dp-h2000dp")
public class HomeTest extends AppTest {

    private static AlbumDao dao() {
        return AppDatabase.Companion.getDatabase().albumDao();
    }

    /**
     * Inserts one album with a fixed cover key. The date becomes its timestamp, which the default
     * order sorts by, and pictures becomes its shown count.
     */
    private static void album(String name, long date, int pictures) {
        AlbumItem item = new AlbumItem();
        item.setName(name);
        item.setCoverKey("#60CCB4&*&defaultCover/cover1.png");
        item.setTimestamp(date);
        item.setPictureCount(pictures);
        dao().insert(item);
    }

    private static RecyclerView list(Activity main) {
        return main.findViewById(R.id.recyclerView);
    }

    /** Each home row's name; the ad row shows as "ad". */
    private static List<String> names(Activity main) {
        RecyclerView list = list(main);
        List<String> names = new ArrayList<>();
        // The loop stops one short of the adapter's item count, so the last position is left out
        // of the list.
        for (int i = 0; i < list.getAdapter().getItemCount() - 1; i++) {
            TextView name = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.albumNameTv);
            names.add(name == null ? "ad" : name.getText().toString());
        }
        return names;
    }

    private static View row(Activity main, int position) {
        return list(main).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void homeListsFixedAlbumsAdThenSortedAlbumsWithCountsAndRubbishDot() {
        album("beta", 1, 5);
        album("Alpha", 3, 0);
        album("gamma", 2, 0);
        Activity main = launch(MainActivity.class);
        // The default order is by timestamp ascending: beta (1), gamma (2), Alpha (3).
        assertEquals(Arrays.asList("Default", "Intruders", "ad", "beta", "gamma", "Alpha"), names(main));
        assertEquals("5 item", ((TextView) row(main, 3).findViewById(R.id.itemCountTv)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.rubbishDot).getVisibility());

        // Adds a removed picture in album 1; the rubbish dot is checked again after the re-sort
        // below.
        AlbumConfig removed = new AlbumConfig();
        removed.setAlbumId(1);
        removed.setRemoved(true);
        AppDatabase.Companion.getDatabase().pictureDao().insert(removed);
        tap(main.findViewById(R.id.sortBtn));
        tap(main.findViewById(R.id.byNameBtn));
        assertEquals(Arrays.asList("Default", "Intruders", "ad", "Alpha", "beta", "gamma"), names(main));
        // Sort by name is stored as 1 in the preferences.
        assertEquals(1, AppPreferences.getInstance().getAlbumSort());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rubbishDot).getVisibility());
    }

    @Test
    public void addAlbumAsksForPinFirstThenAddsNamedAlbum() {
        Activity main = launch(MainActivity.class);
        tap(main.findViewById(R.id.addAlbumsBtn));
        // With no PIN set, the add button opens the PIN screen instead of the name dialog.
        assertNull(main.findViewById(R.id.albumNameEt));
        Activity pin = follow(main);
        assertTrue(pin instanceof LockPinCodeActivity);
        RecyclerView keys = pin.findViewById(R.id.recyclerView);
        // Child 0 is the '1' key, so eight taps enter 1111 twice, which creates the PIN and closes
        // the screen.
        for (int i = 0; i < 8; i++) tap(keys.getChildAt(0));
        assertEquals("1111", AppPreferences.getInstance().getPinCode());
        assertTrue(pin.isFinishing());

        tap(main.findViewById(R.id.addAlbumsBtn));
        // Confirming an empty name keeps the dialog open and adds nothing; the table still holds
        // only its two rows from before.
        tap(main.findViewById(R.id.confirmBtn));
        assertNotNull(main.findViewById(R.id.albumNameEt));
        assertEquals(2, dao().findAll().size());
        ((EditText) main.findViewById(R.id.albumNameEt)).setText("Trip");
        long before = System.currentTimeMillis();
        tap(main.findViewById(R.id.confirmBtn));
        assertNull(main.findViewById(R.id.albumNameEt));
        assertEquals(Arrays.asList("Default", "Intruders", "ad", "Trip"), names(main));
        // The date that sorts albums is the wall clock's, which a restart of the device keeps.
        long date = dao().findByName("Trip").get(0).getTimestamp();
        assertTrue(date >= before && date <= System.currentTimeMillis());

        // A second album with the same name shows the duplicate hint and is not inserted.
        tap(main.findViewById(R.id.addAlbumsBtn));
        ((EditText) main.findViewById(R.id.albumNameEt)).setText("Trip");
        tap(main.findViewById(R.id.confirmBtn));
        assertEquals(View.VISIBLE, main.findViewById(R.id.dupNameHintTv).getVisibility());
        assertEquals(1, dao().findByName("Trip").size());
    }

    @Test
    public void albumMenuOpensSettingsAndDeletesOnlyOwnAlbums() {
        album("Work", 1, 0);
        Activity main = launch(MainActivity.class);
        // Row 3 is the first user album, after the two fixed rows and the ad.
        tap(row(main, 3).findViewById(R.id.moreBtn));
        tap(main.findViewById(R.id.albumSettingsBtn));
        Activity settings = follow(main);
        assertTrue(settings instanceof AlbumSettingsActivity);
        assertEquals("Work", ((TextView) settings.findViewById(R.id.albumSettingsNameEt)).getText().toString());

        tap(row(main, 3).findViewById(R.id.moreBtn));
        tap(main.findViewById(R.id.deleteAlbumBtn));
        assertTrue(dao().findByName("Work").isEmpty());
        assertEquals(Arrays.asList("Default", "Intruders", "ad"), names(main));
        // The fixed Default album's menu hides the delete entry.
        tap(row(main, 0).findViewById(R.id.moreBtn));
        assertEquals(View.GONE, main.findViewById(R.id.deleteAlbumLayout).getVisibility());
    }

    @Test
    public void rubbishOpensFromHomeAndHomeReloadsOnReturn() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Idling lets the first load finish before Later is inserted, so the list can only show it
        // after the resume below.
        ShadowLooper.idleMainLooper();
        Activity main = controller.get();
        album("Later", 1, 0);
        tap(main.findViewById(R.id.rubbishBtn));
        Activity rubbish = follow(main);
        assertTrue(rubbish instanceof RubbishActivity);
        // The application's unlocked flag is set once the rubbish screen has been opened from
        // home.
        assertTrue(MyApplication.Companion.getUnlocked());
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("Default", "Intruders", "ad", "Later"), names(main));
    }

    @Test
    public void backAsksBeforeLeaving() {
        Activity main = launch(MainActivity.class);
        // The first back press shows a confirm dialog rather than finishing. Cancel closes it, as
        // the missing exit button shows.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
        assertFalse(main.isFinishing());
        tap(main.findViewById(R.id.cancelBtn));
        assertFalse(main.isFinishing());
        assertNull(main.findViewById(R.id.exitBtn));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        tap(main.findViewById(R.id.exitBtn));
        assertTrue(main.isFinishing());
    }
}
