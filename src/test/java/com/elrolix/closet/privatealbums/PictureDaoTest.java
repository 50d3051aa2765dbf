/*
 * Inserts six pictures across two albums, two of them removed, then checks the picture queries of
 * the app database. It covers filtering by album, ordering by date both ways, the rubbish list,
 * and how an update moves a picture between albums or into the rubbish.
 */
package com.elrolix.closet.privatealbums;

import com.elrolix.closet.privatealbums.dao.AppDatabase;
import com.elrolix.closet.privatealbums.dao.PictureDao;
import com.elrolix.closet.privatealbums.entity.AlbumConfig;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;

public class PictureDaoTest extends AppTest {

    /**
     * Builds an unsaved picture. Both paths are derived from the name, so a read-back can be
     * checked field by field.
     */
    private static AlbumConfig picture(int album, String name, long date, boolean removed) {
        AlbumConfig picture = new AlbumConfig();
        picture.setAlbumId(album);
        picture.setName(name);
        picture.setFilePath("/p/" + name);
        picture.setOriginalPath("/src/" + name);
        picture.setCreatedAt(date);
        picture.setRemoved(removed);
        return picture;
    }

    private static List<String> names(List<AlbumConfig> pictures) {
        List<String> names = new ArrayList<>();
        for (AlbumConfig p : pictures) names.add(p.getName());
        return names;
    }

    @Test
    public void queriesFilterByAlbumAndRubbishAndOrderByDate() {
        PictureDao dao = AppDatabase.Companion.getDatabase().pictureDao();
        dao.insert(picture(1, "mid", 20, false));
        dao.insert(picture(1, "old", 10, false));
        dao.insert(picture(2, "other", 15, false));
        dao.insert(picture(1, "gone", 5, true));
        dao.insert(picture(1, "new", 30, false));
        dao.insert(picture(2, "otherGone", 1, true));

        // Returns only album 1's pictures that are not removed, oldest first: old (10), mid (20),
        // new (30). The removed "gone" is left out.
        assertEquals(Arrays.asList("old", "mid", "new"), names(dao.getPicturesAsc(1)));
        assertEquals(Arrays.asList("new", "mid", "old"), names(dao.getPicturesDesc(1)));
        assertEquals(Arrays.asList("other"), names(dao.getPicturesAsc(2)));
        // An album with no pictures gives an empty list, not null.
        assertTrue(dao.getPicturesDesc(3).isEmpty());
        List<AlbumConfig> removed = dao.getRemovedPictures();
        assertEquals(2, removed.size());
        // The rubbish list spans every album; its order is not checked.
        assertTrue(names(removed).containsAll(Arrays.asList("gone", "otherGone")));

        AlbumConfig mid = dao.getPicturesAsc(1).get(1);
        assertEquals(1, mid.getAlbumId());
        assertEquals("/p/mid", mid.getFilePath());
        assertEquals("/src/mid", mid.getOriginalPath());
        assertEquals(20, mid.getCreatedAt());
        assertFalse(mid.isRemoved());
        // Moving mid to album 2 places it after other (15), because of its date of 20.
        mid.setAlbumId(2);
        dao.update(mid);
        assertEquals(Arrays.asList("old", "new"), names(dao.getPicturesAsc(1)));
        assertEquals(Arrays.asList("other", "mid"), names(dao.getPicturesAsc(2)));
        // Marking it removed drops it from album 2 and adds it to the rubbish list, three in all.
        mid.setRemoved(true);
        dao.update(mid);
        assertEquals(Arrays.asList("other"), names(dao.getPicturesAsc(2)));
        assertEquals(3, dao.getRemovedPictures().size());
    }
}
