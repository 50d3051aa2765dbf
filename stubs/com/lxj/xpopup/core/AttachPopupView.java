// Stand-in for the XPopup library, written for this project (the library is not served here).
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A popup next to the Builder's atView: below it (above when there is no room below), lined up
 * with its left edge when the view is in the left half of the screen and with its right edge
 * otherwise, then moved by offsetX and offsetY and kept inside the screen.
 */
public class AttachPopupView extends BasePopupView {

    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    FrameLayout.LayoutParams boxParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
    }

    @Override
    void place(View box) {
        View at = popupInfo.atView;
        if (at == null) return;
        int[] atPos = new int[2];
        int[] myPos = new int[2];
        at.getLocationInWindow(atPos);
        getLocationInWindow(myPos);
        int left = atPos[0] - myPos[0];
        int top = atPos[1] - myPos[1];
        int w = box.getMeasuredWidth();
        int h = box.getMeasuredHeight();
        boolean alignLeft = left + at.getWidth() / 2 < getWidth() / 2;
        int x = (alignLeft ? left : left + at.getWidth() - w) + popupInfo.offsetX;
        int y = top + at.getHeight() + popupInfo.offsetY;
        if (y + h > getHeight()) y = top - h - popupInfo.offsetY;
        x = Math.max(0, Math.min(x, getWidth() - w));
        y = Math.max(0, Math.min(y, getHeight() - h));
        box.layout(x, y, x + w, y + h);
    }
}
