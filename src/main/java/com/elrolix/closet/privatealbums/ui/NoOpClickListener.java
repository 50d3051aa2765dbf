/*
 * Click listener that ignores every click; one shared stateless instance serves any view that
 * needs it.
 */
package com.elrolix.closet.privatealbums.ui;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View it) {
    }
}
