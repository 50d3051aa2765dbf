/*
 * Mutable data for one entry in a sectioned list, holding an id, a name, a folder, a picture count
 * and a cover key, plus flags for locked, custom cover and header. Implementing the adapter
 * library's SectionEntity lets one type serve as either a section header or a normal row, chosen
 * by the header flag. It is Serializable and, with no equals override, compares by identity.
 */
package com.elrolix.closet.privatealbums.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.io.Serializable;

public final class AlbumItem implements Serializable, SectionEntity {
    private int pictureCount;
    /**
     * The cover key and text fields default to "" and the timestamp defaults to the creation time
     * in milliseconds.
     */
    private String coverKey = "";
    private long timestamp = System.currentTimeMillis();
    private boolean customCover;
    private String folder = "";
    private int id;
    private String name = "";
    private boolean locked;
    private boolean header;
    @Override
    public boolean isHeader(){
        return header;
    }

    @Override
    public int getItemType(){
        // Item type comes from the interface's default implementation
        return SectionEntity.super.getItemType();
    }

    public final int getPictureCount() {
        return pictureCount;
    }

    public final String getCoverKey() {
        return coverKey;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final boolean isCustomCover() {
        return customCover;
    }

    public final String getFolder() {
        return folder;
    }

    public final int getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final boolean isLocked() {
        return locked;
    }

    /**
     * pictureCount is a plain stored value; nothing in this class keeps it in step with the
     * folder's contents.
     */
    public final void setPictureCount(int pictureCount) {
        this.pictureCount = pictureCount;
    }

    public final void setCoverKey(String coverKey) {
        this.coverKey = coverKey;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public final void setCustomCover(boolean customCover) {
        this.customCover = customCover;
    }

    public final void setFolder(String folder) {
        this.folder = folder;
    }

    public final void setHeader(boolean header) {
        this.header = header;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setLocked(boolean locked) {
        this.locked = locked;
    }
}
