/*
 * Exercises the album screen end to end: listing and sorting pictures, cycling grid layouts,
 * adding pictures from the camera and gallery, select mode, share, export, transfer and delete.
 * Most tests seed picture rows straight into the database through seed, which also raises the
 * default album's count. They then open AlbumActivity with the album row as the "album" extra, and
 * read the list adapter, the laid-out rows and the topmost popup. Tests that need real files
 * register images with the MediaStore through indexed, which writes a small PNG at the path the
 * store assigns. dataOf reads that path back. Every tap runs the main looper, so work the tap
 * posted is done before the asserts.
 */
package com.elrolix.closet.privatealbums;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrolix.closet.privatealbums.adapter.PictureAdapter;
import com.elrolix.closet.privatealbums.dao.AlbumDao;
import com.elrolix.closet.privatealbums.dao.AppDatabase;
import com.elrolix.closet.privatealbums.dao.PictureDao;
import com.elrolix.closet.privatealbums.decoration.AppPreferences;
import com.elrolix.closet.privatealbums.entity.AlbumConfig;
import com.elrolix.closet.privatealbums.entity.AlbumItem;
import com.elrolix.closet.privatealbums.ui.AlbumActivity;
import com.elrolix.closet.privatealbums.ui.MainActivity;
import com.elrolix.closet.privatealbums.ui.SplashActivity;
import com.elrolix.closet.privatealbums.widget.TransferSuccessPopupView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class AlbumTest extends AppTest {

    private static AlbumDao albums() {
        return AppDatabase.Companion.getDatabase().albumDao();
    }

    private static PictureDao pictures() {
        return AppDatabase.Companion.getDatabase().pictureDao();
    }

    /** A picture row in the default album, with the album's count raised as a save does. */
    private static void seed(String name, long date) {
        // Only the album id, name, path and date are set. The path need not exist, so such rows
        // suit tests that never open the file.
        AlbumConfig picture = new AlbumConfig();
        picture.setAlbumId(1);
        picture.setName(name);
        picture.setFilePath("/pictures/" + name);
        picture.setCreatedAt(date);
        pictures().insert(picture);
        // The picture count is kept on the album row, apart from the picture rows. It is raised
        // here by hand so the two agree.
        AlbumItem album = albums().findById(1);
        album.setPictureCount(album.getPictureCount() + 1);
        albums().update(album);
    }

    /** A picture file known to the MediaStore, as the gallery's pictures are. */
    private static Uri indexed(String name) throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        // The store picks the file path, so DATA is read back rather than chosen.
        Uri uri = resolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        File file = new File(dataOf(uri));
        // The folder from DATA may not exist yet, so it is created before the file is written.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 4x4 PNG gives each file a nonzero length. Every call writes the same bytes, which
            // one later comparison relies on.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return uri;
    }

    private static String dataOf(Uri uri) {
        try (Cursor c = resolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            // The uri must match a row, since getString on an empty cursor throws.
            c.moveToFirst();
            return c.getString(0);
        }
    }

    private static ContentResolver resolver() {
        return RuntimeEnvironment.getApplication().getContentResolver();
    }

    /**
     * The album row is read fresh, so the extra carries the counts raised by seed.
     */
    private static Intent open(int albumId) {
        return new Intent().putExtra("album", albums().findById(albumId));
    }

    private static AlbumActivity openDefault() {
        return launch(AlbumActivity.class, open(1));
    }

    private static void tapIn(ViewGroup popup, int id) {
        tap(popup.findViewById(id));
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    /**
     * Names come from the adapter's data, which holds every row whether or not it is laid out.
     */
    private static List<String> listed(Activity activity) {
        List<String> names = new ArrayList<>();
        for (AlbumConfig c : ((PictureAdapter) list(activity).getAdapter()).getData()) names.add(c.getName());
        return names;
    }

    /** The names the list rows show (list layout only). */
    private static List<String> shown(Activity activity) {
        // Only laid-out children are read. Rows without nameTv, as in the grid layouts, are
        // skipped, so this suits the one-column layout only.
        List<String> names = new ArrayList<>();
        RecyclerView rv = list(activity);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView name = rv.getChildAt(i).findViewById(R.id.nameTv);
            if (name != null) names.add(name.getText().toString());
        }
        return names;
    }

    /**
     * Opens the sort popup, taps the row with the given id, then taps the popup view itself.
     */
    private static void sort(Activity activity, int row) {
        tap(activity.findViewById(R.id.sortBtn));
        ViewGroup popup = topPopup(activity);
        tapIn(popup, row);
        tap(popup);
    }

    private static int spans(Activity activity) {
        RecyclerView.LayoutManager lm = list(activity).getLayoutManager();
        // A layout manager that is not a grid counts as one span.
        return lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
    }

    @Test
    public void albumListsPicturesInStoredOrderAndCyclesLayouts() throws Exception {
        // The rows are seeded out of date order, so the ascending date order has to reorder them.
        seed("b", 2);
        seed("a", 1);
        seed("c", 3);
        AlbumActivity activity = openDefault();
        assertEquals("3 items", text(activity, R.id.countTv));
        // The layout starts at three columns. Each tap steps it to 2, then 1, then back to 3.
        assertEquals(3, spans(activity));
        tap(activity.findViewById(R.id.arrangementBtn));
        assertEquals(2, spans(activity));
        tap(activity.findViewById(R.id.arrangementBtn));
        assertEquals(1, spans(activity));
        // The default order is ascending by creation date: a(1), b(2), c(3).
        assertEquals(Arrays.asList("a", "b", "c"), shown(activity));

        sort(activity, R.id.descLayout);
        assertEquals(Arrays.asList("c", "b", "a"), shown(activity));
        tap(activity.findViewById(R.id.sortBtn));
        // Reopening the sort popup shows the chosen order checked, so the choice outlives the
        // popup.
        assertTrue(((RadioButton) topPopup(activity).findViewById(R.id.descRb)).isChecked());
        tap(topPopup(activity));
        sort(activity, R.id.ascLayout);
        assertEquals(Arrays.asList("a", "b", "c"), shown(activity));

        tap(activity.findViewById(R.id.arrangementBtn));
        assertEquals(3, spans(activity));
        // Back at three columns, the stored layout preference reads 0.
        assertEquals(0, AppPreferences.getInstance().getAlbumRange());
    }

    @Test
    public void addedPicturesAreSavedInTheAlbumFolderAndListed() throws Exception {
        // Permissions are granted first, so the add popup goes straight to the camera and gallery.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Robolectric installs no manifest providers; the system would run this one at start.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        // Built with a controller instead of launch, so the test can pause, stop and restart the
        // activity to model the trip to the camera.
        ActivityController<AlbumActivity> controller = Robolectric.buildActivity(AlbumActivity.class, open(1)).setup();
        AlbumActivity activity = controller.get();
        ShadowActivity shadow = shadowOf(activity);
        // Saved pictures must land in the app-level base path followed by the album's folder name.
        File folder = new File(com.elrolix.closet.privatealbums.AlbumConfig.instance.getBasePath()
                + albums().findById(1).getFolder());
        // The lower bound for the creation dates checked below.
        long before = System.currentTimeMillis();

        tap(activity.findViewById(R.id.addPictureBtn));
        tapIn(topPopup(activity), R.id.cameraBtn);
        Intent camera = shadow.getNextStartedActivityForResult().intent;
        // Cleared so that the restart check sees only activities started after the camera.
        shadow.clearNextStartedActivities();
        // The camera takes the app to the background; coming back with the photo keeps the album
        // open, and a later trip to the background locks again.
        for (boolean relock : new boolean[]{false, true}) {
            // Both trips spend the same 800 ms in the background. Only the pending photo result
            // differs, and that decides whether the album stays open.
            controller.pause().stop();
            ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS);
            if (!relock) {
                Bitmap photo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
                // The camera's result carries the photo as a Bitmap in the "data" extra.
                shadow.receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
            }
            controller.restart().resume();
            ShadowLooper.idleMainLooper();
            Intent next = shadow.getNextStartedActivity();
            // On the first trip nothing is started. On the second the splash is started to lock
            // the app.
            assertEquals(relock ? SplashActivity.class.getName() : null, next == null ? null : next.getComponent().getClassName());
        }

        Uri picked = indexed("pick.png");
        File source = new File(dataOf(picked));
        tap(activity.findViewById(R.id.addPictureBtn));
        tapIn(topPopup(activity), R.id.galleryBtn);
        Intent gallery = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // The picked file is moved: it is copied into the album folder and the source is removed,
        // as the asserts below show.
        shadow.receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));

        // getPicturesAsc orders by creation date, so the camera photo comes first and the gallery
        // pick second.
        List<AlbumConfig> rows = pictures().getPicturesAsc(1);
        assertEquals(2, rows.size());
        for (AlbumConfig row : rows) {
            assertEquals(folder, new File(row.getFilePath()).getParentFile());
            assertTrue(new File(row.getFilePath()).length() > 0);
        }
        // The gallery pick keeps the source file's name and records where it came from.
        assertEquals(source.getName(), rows.get(1).getName());
        assertEquals(source.getPath(), rows.get(1).getOriginalPath());
        assertFalse(source.exists());
        // The adapter received both new rows without reopening the screen.
        assertEquals(Arrays.asList(rows.get(0).getName(), source.getName()), listed(activity));
        assertEquals("2 items", text(activity, R.id.countTv));
        // The album row's count was raised once per saved picture.
        assertEquals(2, albums().findById(1).getPictureCount());
        // Dates are the wall clock's, which a restart of the device keeps.
        for (AlbumConfig row : rows) {
            assertTrue(row.getCreatedAt() >= before && row.getCreatedAt() <= System.currentTimeMillis());
        }

        // A picture whose name the folder already holds is saved beside that file, which stays.
        byte[] saved = Files.readAllBytes(new File(rows.get(1).getFilePath()).toPath());
        // A second gallery file gets a copy of the earlier saved bytes planted in the album folder
        // under its name, to check that the save does not overwrite it.
        Uri again = indexed("again.png");
        File held = new File(folder, new File(dataOf(again)).getName());
        Files.write(held.toPath(), saved);
        tap(activity.findViewById(R.id.addPictureBtn));
        tapIn(topPopup(activity), R.id.galleryBtn);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(again));
        rows = pictures().getPicturesAsc(1);
        assertEquals(3, rows.size());
        assertArrayEquals(saved, Files.readAllBytes(held.toPath()));
        // The new row is given a different path. Its bytes still equal saved because indexed
        // writes the same 4x4 PNG for every file.
        assertNotEquals(held.getPath(), rows.get(2).getFilePath());
        assertArrayEquals(saved, Files.readAllBytes(new File(rows.get(2).getFilePath()).toPath()));
    }

    @Test
    public void selectModeTogglesAndCountsSelection() throws Exception {
        seed("a", 1);
        seed("b", 2);
        seed("c", 3);
        AlbumActivity activity = openDefault();
        RecyclerView rv = list(activity);
        // Select mode is entered from the more popup, starting with nothing selected.
        tap(activity.findViewById(R.id.moreBtn));
        tapIn(topPopup(activity), R.id.albumSelectBtn);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.albumSelectBottomLayout).getVisibility());
        assertEquals("Selected 0 items", text(activity, R.id.selectCountTv));
        // In select mode a tap toggles a row.
        tap(rv.getChildAt(0));
        tap(rv.getChildAt(1));
        // The count text is not pluralised: "Selected 1 items" follows below.
        assertEquals("Selected 2 items", text(activity, R.id.selectCountTv));
        assertEquals(View.VISIBLE, rv.getChildAt(1).findViewById(R.id.selectView).getVisibility());
        tap(rv.getChildAt(0));
        assertEquals("Selected 1 items", text(activity, R.id.selectCountTv));
        // A deselected row shows unselectView instead of selectView.
        assertEquals(View.VISIBLE, rv.getChildAt(0).findViewById(R.id.unselectView).getVisibility());

        // allSelectBtn toggles: the first tap selects all three rows and the second clears them.
        tap(activity.findViewById(R.id.allSelectBtn));
        assertEquals("Selected 3 items", text(activity, R.id.selectCountTv));
        tap(activity.findViewById(R.id.allSelectBtn));
        assertEquals("Selected 0 items", text(activity, R.id.selectCountTv));

        // Back with a null event leaves select mode and does not finish the activity.
        activity.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, activity.findViewById(R.id.albumSelectBottomLayout).getVisibility());
        assertFalse(activity.isFinishing());
        // Outside select mode, a long press enters it with that row already selected.
        rv.getChildAt(2).performLongClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Selected 1 items", text(activity, R.id.selectCountTv));
        assertEquals(View.VISIBLE, rv.getChildAt(2).findViewById(R.id.selectView).getVisibility());
    }

    @Test
    public void actionsWithoutSelectionPromptAndShareOpensChooser() throws Exception {
        seed("a", 1);
        seed("b", 2);
        AlbumConfig a = pictures().getPicturesAsc(1).get(0);
        // Each seeded row is pointed at a real MediaStore file. b's uri is kept because share
        // sends content uris.
        a.setFilePath(dataOf(indexed("a.png")));
        pictures().update(a);
        AlbumConfig b = pictures().getPicturesAsc(1).get(1);
        Uri shared = indexed("b.png");
        b.setFilePath(dataOf(shared));
        pictures().update(b);
        AlbumActivity activity = openDefault();
        tap(activity.findViewById(R.id.moreBtn));
        tapIn(topPopup(activity), R.id.albumSelectBtn);
        // Each action pressed with nothing selected shows its own hint popup, and none starts an
        // activity.
        int[][] prompts = {{R.id.shareBtn, R.string.no_share}, {R.id.exportBtn, R.string.no_export},
                {R.id.transferBtn, R.string.no_transfer}, {R.id.deleteBtn, R.string.no_delete}};
        for (int[] prompt : prompts) {
            tap(activity.findViewById(prompt[0]));
            ViewGroup popup = topPopup(activity);
            assertEquals(activity.getString(prompt[1]), ((TextView) popup.findViewById(R.id.hintTv)).getText().toString());
            tap(popup);
        }
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Row 1 is b (date 2), so only b is shared.
        tap(list(activity).getChildAt(1));
        tap(activity.findViewById(R.id.shareBtn));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        // The stream list holds the MediaStore uri of b's file, not its path.
        assertEquals(Arrays.asList(shared), send.getParcelableArrayListExtra(Intent.EXTRA_STREAM));

        // Export copies the selected pictures into the media store, keeps them and ends select mode.
        tap(list(activity).getChildAt(0));
        tap(activity.findViewById(R.id.exportBtn));
        assertEquals(activity.getString(R.string.export_success, 2),
                ((TextView) topPopup(activity).findViewById(R.id.hintTv)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.albumSelectBottomLayout).getVisibility());
        assertEquals(Arrays.asList("a", "b"), listed(activity));
        List<String> copies = new ArrayList<>();
        // Copies are read as JPEG rows in id order and compared byte for byte with the album's
        // files in date order.
        try (Cursor c = resolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.MIME_TYPE + "=?", new String[]{"image/jpeg"}, MediaStore.Images.Media._ID)) {
            while (c.moveToNext()) {
                Uri copy = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, c.getLong(0));
                try (InputStream in = resolver().openInputStream(copy)) {
                    copies.add(Arrays.toString(in.readAllBytes()));
                }
            }
        }
        List<String> originals = new ArrayList<>();
        for (AlbumConfig picture : pictures().getPicturesAsc(1)) {
            originals.add(Arrays.toString(Files.readAllBytes(new File(picture.getFilePath()).toPath())));
        }
        assertEquals(originals, copies);
    }

    @Test
    public void transferMovesSelectedPicturesToANewAlbum() throws Exception {
        seed("a", 1);
        seed("b", 2);
        AlbumActivity activity = openDefault();
        RecyclerView rv = list(activity);
        // The long press enters select mode with row 0, a, selected.
        rv.getChildAt(0).performLongClick();
        tap(activity.findViewById(R.id.transferBtn));
        ViewGroup move = topPopup(activity);
        // A new album is made from inside the move popup. Confirming adds it and leaves the move
        // popup on top.
        tapIn(move, R.id.newAlbumsBtn);
        ViewGroup add = topPopup(activity);
        ((EditText) add.findViewById(R.id.albumNameEt)).setText("Trips");
        tapIn(add, R.id.confirmBtn);
        assertSame(move, topPopup(activity));
        AlbumItem trips = albums().findByName("Trips").get(0);

        RecyclerView targets = move.findViewById(R.id.mRecyclerView);
        View target = null;
        // No laid-out target carries the current album's name, so a picture is never offered its
        // own album.
        for (int i = 0; i < targets.getChildCount(); i++) {
            TextView name = targets.getChildAt(i).findViewById(R.id.nameIv);
            assertNotEquals(albums().findById(1).getName(), name.getText().toString());
            if (name.getText().toString().equals("Trips")) target = targets.getChildAt(i);
        }
        tap(target);
        // Tapping a target completes the move at once and shows the success popup.
        assertTrue(topPopup(activity) instanceof TransferSuccessPopupView);
        assertEquals(Arrays.asList("b"), listed(activity));
        assertEquals("1 items", text(activity, R.id.countTv));
        assertEquals(View.GONE, activity.findViewById(R.id.albumSelectBottomLayout).getVisibility());
        // The counts move with the picture: one in each album.
        assertEquals(1, albums().findById(1).getPictureCount());
        assertEquals(1, albums().findById(trips.getId()).getPictureCount());

        // The new album's screen lists a, reading the rows the move reassigned.
        AlbumActivity other = launch(AlbumActivity.class, open(trips.getId()));
        assertEquals(Arrays.asList("a"), listed(other));
        assertEquals("1 items", text(other, R.id.countTv));
    }

    @Test
    public void deleteMovesSelectedPicturesToRubbish() throws Exception {
        seed("a", 1);
        seed("b", 2);
        // The album is opened from MainActivity's list so that the return to the home tab can be
        // checked afterward.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        assertEquals(View.GONE, main.findViewById(R.id.rubbishDot).getVisibility());
        // Row 0 of the home list opens the default album. Main is then stopped, as it would be
        // behind the album.
        tap(((RecyclerView) main.findViewById(R.id.recyclerView)).getChildAt(0));
        controller.pause().stop();
        Activity activity = follow(main);

        // Row 1 is b.
        list(activity).getChildAt(1).performLongClick();
        tap(activity.findViewById(R.id.deleteBtn));
        // The confirm button in the delete popup shares the id deleteBtn with the toolbar button.
        tapIn(topPopup(activity), R.id.deleteBtn);
        // Deleted pictures stay in the table, flagged as removed, and getRemovedPictures finds
        // them.
        List<AlbumConfig> removed = pictures().getRemovedPictures();
        assertEquals(1, removed.size());
        assertEquals("b", removed.get(0).getName());
        assertTrue(removed.get(0).isRemoved());
        assertEquals(Arrays.asList("a"), listed(activity));
        assertEquals("1 items", text(activity, R.id.countTv));
        assertEquals(1, albums().findById(1).getPictureCount());

        // Back from the album, the home tab shows the new count and the rubbish dot.
        activity.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        assertTrue(activity.isFinishing());
        // Restarting main makes it show the new count and the rubbish dot.
        controller.restart().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, main.findViewById(R.id.rubbishDot).getVisibility());
        View home = ((RecyclerView) main.findViewById(R.id.recyclerView)).getChildAt(0);
        // The home tab pluralises ("1 item"), unlike the album screen's "1 items".
        assertEquals("1 item", ((TextView) home.findViewById(R.id.itemCountTv)).getText().toString());
    }
}
