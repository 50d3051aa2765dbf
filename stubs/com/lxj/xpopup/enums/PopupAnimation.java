// Stand-in for the XPopup library, written for this project (the library is not served here).
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    TranslateFromBottom
}
