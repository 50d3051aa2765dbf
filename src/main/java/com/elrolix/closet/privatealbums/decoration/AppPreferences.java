/*
 * Keeps the app's lock and album display settings in one private SharedPreferences file, reached
 * through a single process-wide instance. Each getter reads a fixed key with a default: 0 for
 * numbers, false for switches and an empty string for codes. Each setter writes the same key with
 * apply(), which updates memory at once and saves to disk in the background. The instance is built
 * the first time getInstance is called, through a holder class, so the MyApplication instance must
 * exist by then.
 */
package com.elrolix.closet.privatealbums.decoration;

import android.content.Context;
import android.content.SharedPreferences;

import com.elrolix.closet.privatealbums.MyApplication;

public final class AppPreferences {

    public static final Companion Companion = new Companion();
    /**
     * Opened once in the constructor on the MyApplication instance rather than on any activity.
     */
    private SharedPreferences prefs;

    private AppPreferences() {
        this.prefs = MyApplication.Companion.getInstance().getSharedPreferences("com.elrolix.closet.privatealbums.spf", Context.MODE_PRIVATE);
    }

    public final int getAlbumPictureSort() {
        return this.prefs.getInt("albumPictureSort", 0);
    }

    public final int getAlbumRange() {
        return this.prefs.getInt("albumRange", 0);
    }

    public final int getAlbumSort() {
        return this.prefs.getInt("albumSort", 0);
    }

    public final boolean isBreakInAlertsEnabled() {
        return this.prefs.getBoolean("enableBreakInAlerts", false);
    }

    public final boolean isHideTouchEnabled() {
        // The key is spelled "enableHideTouche" here and in the setter. Both must stay identical,
        // and renaming the key drops values already stored under it.
        return this.prefs.getBoolean("enableHideTouche", false);
    }

    public final boolean isSecretDoorEnabled() {
        return this.prefs.getBoolean("enableSecretDoor", false);
    }

    public final int getLockType() {
        return this.prefs.getInt("lockType", 0);
    }

    public final String getPatternCode() {
        // Returns an empty string when no pattern has been stored.
        return this.prefs.getString("patternCode", "");
    }

    public final String getPinCode() {
        return this.prefs.getString("pinCode", "");
    }

    public final void setAlbumPictureSort(int value) {
        this.prefs.edit().putInt("albumPictureSort", value).apply();
    }

    public final void setAlbumRange(int value) {
        this.prefs.edit().putInt("albumRange", value).apply();
    }

    public final void setAlbumSort(int value) {
        this.prefs.edit().putInt("albumSort", value).apply();
    }

    public final void setEmail(String value) {
        this.prefs.edit().putString("email", value).apply();
    }

    public final void setBreakInAlertsEnabled(boolean value) {
        this.prefs.edit().putBoolean("enableBreakInAlerts", value).apply();
    }

    public final void setHideTouchEnabled(boolean value) {
        this.prefs.edit().putBoolean("enableHideTouche", value).apply();
    }

    public final void setSecretDoorEnabled(boolean value) {
        this.prefs.edit().putBoolean("enableSecretDoor", value).apply();
    }

    public final void setLockType(int value) {
        this.prefs.edit().putInt("lockType", value).apply();
    }

    public final void setPassword(String value) {
        this.prefs.edit().putString("password", value).apply();
    }

    public final void setPatternCode(String value) {
        this.prefs.edit().putString("patternCode", value).apply();
    }

    public final void setPinCode(String value) {
        this.prefs.edit().putString("pinCode", value).apply();
    }

    /**
     * Static entry point for Java callers; it forwards to the companion and then the holder, and
     * every route returns the same object.
     */
    public static AppPreferences getInstance() {
        return Companion.getInstance();
    }

    public static final class Companion {
        private Companion() {
        }

        public final AppPreferences getInstance() {
            return AppPreferences.SingletonHolder.INSTANCE.getInstance();
        }
    }
    /**
     * The JVM initialises this class on its first use, which builds the single AppPreferences
     * lazily with no explicit locking.
     */
    private static final class SingletonHolder {

        public static final AppPreferences.SingletonHolder INSTANCE = new SingletonHolder();
        private static final AppPreferences instance = new AppPreferences();

        public final AppPreferences getInstance(){
            return instance;
        }
    }
}
