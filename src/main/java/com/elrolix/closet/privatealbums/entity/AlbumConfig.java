/*
 * Mutable record holding an album id, its own id, a name, a file path and an original path,
 * together with flags for selectable, selected and removed and a creation time. It is
 * Serializable, so whole objects can pass through Java serialization. It does not override equals,
 * so two instances compare by identity.
 */
package com.elrolix.closet.privatealbums.entity;

import java.io.Serializable;

public final class AlbumConfig implements Serializable {
    private int albumId;
    private boolean selectable;
    /**
     * Text fields start as empty strings rather than null, so their getters return "" until a
     * setter changes them.
     */
    private String name = "";
    private boolean removed;
    private boolean selected;
    /**
     * Set to the wall-clock time in milliseconds when the object is built; setCreatedAt replaces
     * it.
     */
    private long createdAt = System.currentTimeMillis();
    private String filePath = "";
    private int id;
    private String originalPath = "";

    public final int getAlbumId() {
        return albumId;
    }

    public final long getCreatedAt() {
        return createdAt;
    }

    public final String getName() {
        return name;
    }

    public final String getFilePath() {
        return filePath;
    }

    public final int getId() {
        return id;
    }

    public final String getOriginalPath() {
        return originalPath;
    }

    public final boolean isSelected() {
        return selected;
    }

    public final boolean isSelectable() {
        return selectable;
    }

    public final boolean isRemoved() {
        return removed;
    }

    public final void setAlbumId(int albumId) {
        this.albumId = albumId;
    }

    public final void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    public final void setRemoved(boolean removed) {
        this.removed = removed;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }
}
