package com.elrolix.closet.privatealbums.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.io.Serializable;

public final class AlbumItem implements Serializable, SectionEntity {
    private int position;
    private String title = "";
    private long timestamp = System.currentTimeMillis();
    private boolean hidden;
    private String cover = "";
    private int count;
    private String path = "";
    private boolean locked;
    private boolean selected;
    @Override
    public boolean isHeader(){
        return selected;
    }

    @Override
    public int getItemType(){
        // Item type comes from the interface's default implementation
        return SectionEntity.super.getItemType();
    }

    public final int getPosition() {
        return position;
    }

    public final String getTitle() {
        return title;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final boolean isHidden() {
        return hidden;
    }

    public final String getCover() {
        return cover;
    }

    public final int getCount() {
        return count;
    }

    public final String getPath() {
        return path;
    }

    public final boolean isLocked() {
        return locked;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public final void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public final void setCover(String cover) {
        this.cover = cover;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final void setPath(String path) {
        this.path = path;
    }

    public final void setLocked(boolean locked) {
        this.locked = locked;
    }
}
