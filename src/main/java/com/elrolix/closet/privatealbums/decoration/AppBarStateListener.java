/*
 * Turns the app bar's continuous vertical offset into three states and reports only changes of
 * state to a subclass through onStateChanged. The last state is kept in a field that starts at
 * IDLE. Each offset callback compares the new state with that field before overwriting it.
 */
package com.elrolix.closet.privatealbums.decoration;

import com.google.android.material.appbar.AppBarLayout;

import org.jetbrains.annotations.NotNull;

public abstract class AppBarStateListener implements AppBarLayout.OnOffsetChangedListener {
    private State state = State.IDLE;

    public enum State {
        EXPANDED, COLLAPSED, IDLE
    }

    @Override
    public void onOffsetChanged(@NotNull AppBarLayout appBarLayout, int verticalOffset) {
        State newState = State.IDLE;
        if (verticalOffset == 0) {
            newState = State.EXPANDED;
            if (state != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED);
            }
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            newState = State.COLLAPSED;
            if (state != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED);
            }
        } else if (state != State.IDLE) {
            onStateChanged(appBarLayout, State.IDLE);
        }
        state = newState;
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
