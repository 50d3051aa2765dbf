package com.elrolix.closet.privatealbums.dao;

import com.elrolix.closet.privatealbums.entity.AlbumConfig;

import java.util.List;

/**
 * Room DAO for the `picture` table, implemented by PictureDao_Impl. A picture row travels in an
 * AlbumConfig: its albumId field holds the album id and its removed field the p_remove flag.
 */
public interface PictureDao {
    void insert(AlbumConfig albumConfig);

    void update(AlbumConfig albumConfig);

    /**
     * Pictures of one album that are not in the rubbish, oldest first.
     */
    List<AlbumConfig> getPicturesAsc(int album_id);

    /**
     * Pictures of one album that are not in the rubbish, newest first.
     */
    List<AlbumConfig> getPicturesDesc(int album_id);

    /**
     * Pictures of every album that are in the rubbish.
     */
    List<AlbumConfig> getRemovedPictures();
}
