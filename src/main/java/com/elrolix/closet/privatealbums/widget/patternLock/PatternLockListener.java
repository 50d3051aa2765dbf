package com.elrolix.closet.privatealbums.widget.patternLock;

import java.util.ArrayList;

/**
 * Events of one drawing on a PatternLockView, in this order: onCleared and onStarted when the
 * finger reaches its first cell, onProgress for every cell added, and onComplete when the finger
 * is lifted. Each list is a copy of the cells traced so far, in tracing order.
 */
public interface PatternLockListener {
    void onStarted();

    void onProgress(ArrayList<PatternLockView.Cell> progressPattern);

    void onComplete(ArrayList<PatternLockView.Cell> pattern);

    /**
     * The previous drawing is over because a new one has started. clearPattern does not call
     * this.
     */
    void onCleared();
}
