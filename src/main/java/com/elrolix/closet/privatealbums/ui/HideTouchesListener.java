/*
 * Writes the hide-touches preference whenever the attached switch changes, using one shared
 * stateless instance; the lock settings screen attaches it to its switch.
 */
package com.elrolix.closet.privatealbums.ui;

import android.widget.CompoundButton;

import com.elrolix.closet.privatealbums.decoration.AppPreferences;

final class HideTouchesListener implements CompoundButton.OnCheckedChangeListener {
    public static final HideTouchesListener INSTANCE = new HideTouchesListener();

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppPreferences.Companion.getInstance().setHideTouchEnabled(isChecked);
    }
}
