package com.elrolix.closet.privatealbums.ads;

import android.view.View;

// Consumes clicks on the ad overlay view.
final class EmptyClickListener implements View.OnClickListener {
    /**
     * Stateless, so one instance serves every overlay.
     */
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override
    public final void onClick(View view) {

    }
}
