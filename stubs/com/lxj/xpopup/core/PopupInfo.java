// Stand-in for the XPopup library, written for this project (the library is not served here).
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

/** The options an XPopup.Builder sets on a popup; the defaults are those of a popup shown without one. */
public class PopupInfo {
    public View atView;
    public Boolean autoOpenSoftInput = false;
    public Boolean dismissOnBackPressed = true;
    public Boolean dismissOnTouchOutside = true;
    public Boolean hasShadowBg = true;
    public int offsetX;
    public int offsetY;
    public PopupAnimation popupAnimation;
}
