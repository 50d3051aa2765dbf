package com.elrolix.closet.privatealbums.dao;

import com.elrolix.closet.privatealbums.entity.AlbumItem;

import java.util.List;

/**
 * Room DAO for the `album` table, implemented by AlbumDao_Impl. An album's row id is
 * AlbumItem.id; ids 1 and 2 are the default and intruder albums seeded on first run. Every
 * list comes back as a new ArrayList that the caller may change.
 */
public interface AlbumDao {
    List<AlbumItem> findAll();

    void insert(AlbumItem albumItem);

    void update(AlbumItem albumItem);

    void delete(AlbumItem albumItem);

    /**
     * The album with this id, or null when there is none.
     */
    AlbumItem findById(int id);

    /**
     * Every album but ids 1 and 2, oldest date first.
     */
    List<AlbumItem> findAllSortedByDate();

    /**
     * Every album but ids 1 and 2, by name.
     */
    List<AlbumItem> findAllSortedByName();

    /**
     * Albums whose name is exactly this one; empty when the name is free.
     */
    List<AlbumItem> findByName(String name);

    /**
     * Every album but the one with this id.
     */
    List<AlbumItem> getAlbums(int id);
}
