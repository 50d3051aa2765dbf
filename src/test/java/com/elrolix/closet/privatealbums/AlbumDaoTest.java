/*
 * Checks the album DAO's queries against the app's database, which already holds the two fixed
 * albums, Default and Intruders. The test adds three albums of its own and compares date order,
 * name order, filtering by id and name lookup.
 */
package com.elrolix.closet.privatealbums;

import com.elrolix.closet.privatealbums.dao.AlbumDao;
import com.elrolix.closet.privatealbums.dao.AppDatabase;
import com.elrolix.closet.privatealbums.entity.AlbumItem;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;

public class AlbumDaoTest extends AppTest {

    private static List<String> names(List<AlbumItem> albums) {
        List<String> names = new ArrayList<>();
        for (AlbumItem album : albums) names.add(album.getName());
        return names;
    }

    @Test
    public void queriesLeaveOutTheFixedAlbumsAndKeepTheirOrder() {
        AlbumDao dao = AppDatabase.Companion.getDatabase().albumDao();
        String[] names = {"beta", "Gamma", "alpha"};
        long[] dates = {10, 20, 30};
        // The names go in out of alphabetical order with rising timestamps, so date order and name
        // order differ.
        for (int i = 0; i < 3; i++) {
            AlbumItem item = new AlbumItem();
            item.setName(names[i]);
            item.setTimestamp(dates[i]);
            dao.insert(item);
        }
        assertEquals(Arrays.asList("beta", "Gamma", "alpha"), names(dao.findAllSortedByDate()));
        // Lowercase alpha comes before uppercase Gamma, so the name sort ignores case. A plain
        // code-point order would put Gamma first.
        assertEquals(Arrays.asList("alpha", "beta", "Gamma"), names(dao.findAllSortedByName()));
        // getAlbums(4) leaves out the album with id 4, which is Gamma as the next line shows. It
        // lists the fixed albums first, then the rest in date order.
        assertEquals(Arrays.asList("Default", "Intruders", "beta", "alpha"), names(dao.getAlbums(4)));
        // The fixed albums take ids 1 and 2, so beta gets 3 and Gamma gets 4.
        assertEquals(4, dao.findByName("Gamma").get(0).getId());
        // The name lookup is case-sensitive.
        assertTrue(dao.findByName("gamma").isEmpty());
    }
}
