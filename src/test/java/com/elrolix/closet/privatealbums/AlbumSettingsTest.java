/*
 * Drives the album settings screen and its cover picker, checking what each step writes to the
 * album table. A rename is validated on each text change, and a valid name is stored at once. The
 * picker is started from settings. It saves the tapped built-in cover as a colour and an asset
 * path joined by "&*&". On back it returns RESULT_OK, so settings repaints its background in the
 * chosen colour. The second test checks which cover is marked on opening, and that an album with a
 * custom cover keeps its stored key.
 */
package com.elrolix.closet.privatealbums;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrolix.closet.privatealbums.dao.AlbumDao;
import com.elrolix.closet.privatealbums.dao.AppDatabase;
import com.elrolix.closet.privatealbums.entity.AlbumItem;
import com.elrolix.closet.privatealbums.ui.AlbumCoverActivity;
import com.elrolix.closet.privatealbums.ui.AlbumSettingsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class AlbumSettingsTest extends AppTest {

    private static AlbumDao dao() {
        return AppDatabase.Companion.getDatabase().albumDao();
    }

    /**
     * Both screens read the album from the "album" extra.
     */
    private static Intent with(AlbumItem album) {
        return new Intent().putExtra("album", album);
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so the position
     * must be on screen.
     */
    private static View cover(Activity picker, int position) {
        RecyclerView list = picker.findViewById(R.id.defaultCoverRecyclerView);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * A cover counts as marked when its line view is visible.
     */
    private static boolean marked(Activity picker, int position) {
        return cover(picker, position).findViewById(R.id.defaultCoverLineView).getVisibility() == View.VISIBLE;
    }

    @Test
    public void renameRefusesEmptyAndTakenNamesAndCoverPickerSaves() {
        Activity settings = launch(AlbumSettingsActivity.class, with(dao().findById(1)));
        EditText name = settings.findViewById(R.id.albumSettingsNameEt);
        TextView hint = settings.findViewById(R.id.albumSettingsNameErrorHintTv);
        assertEquals("Default", name.getText().toString());

        // Each setText fires the screen's text watcher, so the hint and the stored name change
        // with no tap.
        name.setText("");
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals("Enter a name for the album.", hint.getText().toString());
        // Intruders is the other fixed album. The name is taken, so the stored name stays Default.
        name.setText("Intruders");
        assertEquals("An album with this name already exists.", hint.getText().toString());
        assertEquals("Default", dao().findById(1).getName());
        // A free name hides the hint (INVISIBLE, which keeps its space) and is saved straight
        // away.
        name.setText("Trips");
        assertEquals(View.INVISIBLE, hint.getVisibility());
        assertEquals("Trips", dao().findById(1).getName());

        tap(settings.findViewById(R.id.changeCoverBtn));
        // The change-cover button starts the picker with the album. follow launches it with that
        // intent.
        Activity picker = follow(settings);
        assertTrue(picker instanceof AlbumCoverActivity);
        // Position 2 is the third built-in cover, hence cover3.png in the saved key.
        tap(cover(picker, 2));
        assertTrue(marked(picker, 2));
        AlbumItem saved = dao().findById(1);
        assertEquals("#E687D6&*&defaultCover/cover3.png", saved.getCoverKey());
        // Saving the cover keeps the earlier rename, so the picker writes onto the current row.
        assertEquals("Trips", saved.getName());

        // Back ends the picker with RESULT_OK.
        picker.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The picker's own intent is passed back as the request, so the result reaches the
        // settings screen's result handler.
        shadowOf(settings).receiveResult(picker.getIntent(), Activity.RESULT_OK, new Intent());
        ShadowLooper.idleMainLooper();
        ColorDrawable bg = (ColorDrawable) settings.findViewById(R.id.albumSettingsDefaultRl).getBackground();
        // Settings paints the colour part of the saved key, the text before "&*&".
        assertEquals(Color.parseColor("#E687D6"), bg.getColor());
    }

    @Test
    public void coverPickerRules() {
        // the intruder album's cover5 shares its colour with cover2: only its own cover is marked
        Activity picker = launch(AlbumCoverActivity.class, with(dao().findById(2)));
        // Position 4 is cover5. Position 1 is cover2, which has the same colour, and stays
        // unmarked, so marking goes by the whole key rather than the colour alone.
        assertTrue(marked(picker, 4));
        assertFalse(marked(picker, 1));
        tap(cover(picker, 0));
        assertFalse(marked(picker, 4));
        // The first cover's key replaces the intruder album's stored key.
        assertEquals("#60CCB4&*&defaultCover/cover1.png", dao().findById(2).getCoverKey());

        // an album with its own cover keeps it: the pick is only shown
        AlbumItem custom = dao().findById(1);
        // A custom cover is flagged, and its key holds a file path instead of a colour and asset.
        custom.setCustomCover(true);
        custom.setCoverKey("/covers/mine.jpg");
        dao().update(custom);
        Activity hidden = launch(AlbumCoverActivity.class, with(custom));
        // With a custom cover, no built-in cover is marked on opening.
        assertFalse(marked(hidden, 0));
        tap(cover(hidden, 3));
        assertTrue(marked(hidden, 3));
        // The tapped cover is marked on screen, but the stored key stays the custom path.
        assertEquals("/covers/mine.jpg", dao().findById(1).getCoverKey());
    }
}
