/*
 * Click listener that does nothing on click, shared as one stateless instance; the pattern
 * screen's forgot-password button uses it.
 */
package com.elrolix.closet.privatealbums.ui;

import android.view.View;

final class PatternNoOpClickListener implements View.OnClickListener {
    public static final PatternNoOpClickListener INSTANCE = new PatternNoOpClickListener();

    @Override
    public final void onClick(View it) {
    }
}
