/*
 * Value holding an optional number, an image string, a width and a height, all final, plus a
 * mutable select flag. equals, hashCode and toString cover all five fields, so two instances with
 * the same values are equal.
 */
package com.elrolix.closet.privatealbums.entity;

import kotlin.jvm.internal.Intrinsics;

public final class Calculator {
    private final Integer number;
    private final String image;
    private final int width;
    private final int height;
    private boolean select;

    public Calculator(Integer number, String img, int width, int height ,boolean select){
        this.number = number;
        this.image = img;
        this.width = width;
        this.height = height;
        this.select = select;
    }

    public final int getHeight(){
        return this.height;
    }

    public final String getImage(){
        return this.image;
    }

    public final Integer getNumber(){
        return this.number;
    }

    public final boolean getSelect(){
        return this.select;
    }

    public final int getWidth(){
        return this.width;
    }
    @Override
    public boolean equals(Object other){
        // The same reference returns true at once. Otherwise every field must match, and
        // Intrinsics.areEqual treats two nulls as equal.
        if (this != other) {
            if (other instanceof Calculator) {
                Calculator that = (Calculator) other;
                if (Intrinsics.areEqual(this.number, that.number) && Intrinsics.areEqual(this.image, that.image) && this.width == that.width && this.height == that.height && this.select == that.select) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    /**
     * select takes part in equals and hashCode, so changing it on an object held in a HashSet or
     * used as a HashMap key gives it a new hash and lookups no longer find it.
     */
    public final void setSelect(boolean select){
        this.select = select;
    }
    @Override
    public int hashCode(){
        int result = (this.number != null ? this.number.hashCode() : 0) * 31 + (this.image != null ? this.image.hashCode() : 0);
        // With number and image null, width 2, height 3 and select true, ((0*31+2)*31+3)*31 =
        // 2015, and adding 1 gives 2016.
        result = ((result * 31 + this.width) * 31 + this.height) * 31;
        return result + (this.select ? 1 : 0);
    }
    @Override
    public String toString(){
        // The image field is printed under the label "img".
        return "Calculator(number=" + this.number + ", img=" + this.image + ", width=" + this.width + ", height=" + this.height + ", select=" + this.select + ")";
    }
}
