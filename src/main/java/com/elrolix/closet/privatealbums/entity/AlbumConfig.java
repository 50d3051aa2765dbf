package com.elrolix.closet.privatealbums.entity;

import java.io.Serializable;

public final class AlbumConfig implements Serializable {
    private int columns;
    private boolean enabled;
    private String name = "";
    private boolean visible;
    private boolean locked;
    private long createdAt = System.currentTimeMillis();
    private String code = "";
    private int sortMode;
    private String hint = "";

    public final int getColumns() {
        return columns;
    }

    public final long getCreatedAt() {
        return createdAt;
    }

    public final String getName() {
        return name;
    }

    public final String getCode() {
        return code;
    }

    public final int getSortMode() {
        return sortMode;
    }

    public final String getHint() {
        return hint;
    }

    public final boolean isLocked() {
        return locked;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final boolean isVisible() {
        return visible;
    }

    public final void setColumns(int columns) {
        this.columns = columns;
    }

    public final void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final void setSortMode(int sortMode) {
        this.sortMode = sortMode;
    }

    public final void setHint(String hint) {
        this.hint = hint;
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
    }

    public final void setLocked(boolean locked) {
        this.locked = locked;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
