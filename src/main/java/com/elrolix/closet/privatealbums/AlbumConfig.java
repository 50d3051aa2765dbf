/*
 * Holds fixed app-wide configuration in static state built once when the class loads: the storage
 * root for album files, a palette of default album covers and the ordered calculator keys. Callers
 * reach it through the single instance, whose getters return the shared static lists themselves,
 * so a change one caller makes to a list is seen by every other caller.
 */
package com.elrolix.closet.privatealbums;

import android.os.Environment;

import com.elrolix.closet.privatealbums.entity.Calculator;
import com.elrolix.closet.privatealbums.entity.DefaultCover;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Random;

public final class AlbumConfig {

    public static final AlbumConfig instance = new AlbumConfig();

    /**
     * Set once in the static block to a folder under the external storage root, ending in a slash
     * so callers can append names directly; nothing in this class reassigns it.
     */
    private static String basePath;

    private static final ArrayList<Calculator> icons;

    private static final ArrayList<DefaultCover> defaultCovers;

    private AlbumConfig() {
    }

    static {
        basePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/AlbumsPrivate/home/";
        // Nine covers, each a color string, an asset path and a false flag; some colors repeat, so
        // a color alone does not identify a cover.
        defaultCovers = CollectionsKt.arrayListOf(
                new DefaultCover("#60CCB4", "defaultCover/cover1.png", false),
                new DefaultCover("#8794E6", "defaultCover/cover2.png", false),
                new DefaultCover("#E687D6", "defaultCover/cover3.png", false),
                new DefaultCover("#F8A56B", "defaultCover/cover4.png", false),
                new DefaultCover("#8794E6", "defaultCover/cover5.png", false),
                new DefaultCover("#E99191", "defaultCover/cover6.png", false),
                new DefaultCover("#5BC4EC", "defaultCover/cover7.png", false),
                new DefaultCover("#60CCB4", "defaultCover/cover8.png", false),
                new DefaultCover("#F8A56B", "defaultCover/cover9.png", false)
        );
        // Twenty keys in reading order, four per row, with digits arranged as on a keypad. Digit
        // keys carry a number, a null path and zeros for the two ints. Every other key has a null
        // number and either an asset path or the literal ".".
        icons = CollectionsKt.arrayListOf(
                new Calculator(null, "cal/ic_cal_clear.png", 51, 115, false),
                new Calculator(null, "cal/ic_cal_delete.png", 79, 54, false),
                new Calculator(null, "cal/ic_cal_percentage.png", 54, 54, false),
                new Calculator(null, "cal/ic_cal_except.png", 54, 51, false),

                new Calculator(7, null, 0, 0, false),
                new Calculator(8, null, 0, 0, false),
                new Calculator(9, null, 0, 0, false),
                new Calculator(null, "cal/ic_cal_mul.png", 46, 54, false),

                new Calculator(4, null, 0, 0, false),
                new Calculator(5, null, 0, 0, false),
                new Calculator(6, null, 0, 0, false),
                new Calculator(null, "cal/ic_cal_less.png", 54, 9, false),

                new Calculator(1, null, 0, 0, false),
                new Calculator(2, null, 0, 0, false),
                new Calculator(3, null, 0, 0, false),
                new Calculator(null, "cal/ic_cal_plus.png", 54, 54, false),

                new Calculator(null, "cal/ic_cal_negative.png", 72, 65, false),
                new Calculator(0, null, 0, 0, false),
                new Calculator(null, ".", 0, 0, false),
                new Calculator(null, "cal/ic_cal_equal.png", 54, 42, false)
        );
    }

    public final String getBasePath() {
        return basePath;
    }

    public final ArrayList<DefaultCover> getDefaultCovers() {
        return defaultCovers;
    }


    public final ArrayList<Calculator> getIcons() {
        return icons;
    }

    public final DefaultCover randomDefaultCover() {
        // A new Random on each call picks an index from 0 to size minus one, so 0 to 8 for the
        // nine covers; if a caller empties the list, nextInt(0) throws IllegalArgumentException.
        return defaultCovers.get(new Random().nextInt(defaultCovers.size()));
    }
}
