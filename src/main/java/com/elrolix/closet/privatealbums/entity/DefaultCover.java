/*
 * Pairs a color string with a cover string and a mutable selected flag; equality, hashing and the
 * text form use all three fields. Two covers with the same strings but a different selection are
 * not equal.
 */
package com.elrolix.closet.privatealbums.entity;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultCover {

    private final String color;
    private final String cover;
    private boolean selected;

    public DefaultCover(String color, String cover,boolean selected){
        this.color = color;
        this.cover = cover;
        this.selected = selected;
    }

    public final String getColor(){
        return this.color;
    }

    public final String getCover(){
        return this.cover;
    }

    public final boolean isSelected(){
        return this.selected;
    }

    /**
     * Changing selected changes equals and hashCode, so an object held in a hash-based set or used
     * as a map key must not have it changed while stored there.
     */
    public final void setSelected(boolean selected){
        this.selected = selected;
    }
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DefaultCover) {
                DefaultCover that = (DefaultCover) other;
                if (Intrinsics.areEqual(this.color, that.color) && Intrinsics.areEqual(this.cover, that.cover) && this.selected == that.selected) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    @Override
    public int hashCode(){
        int result = (this.color != null ? this.color.hashCode() : 0) * 31;
        // Null strings count as 0, so when both are null the hash is just the flag: 1 if selected,
        // otherwise 0.
        result += this.cover != null ? this.cover.hashCode() : 0;
        result *= 31;
        return result + (this.selected ? 1 : 0);
    }
    @Override
    public String toString(){
        // The selected field is printed under the label "select".
        return "DefaultCover(color=" + this.color + ", cover=" + this.cover + ", select=" + this.selected + ")";
    }
}
