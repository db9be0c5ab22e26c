/*
 * Replacement for XPopup's PopupAnimation: the entry animation a popup asks for (kept in its
 * PopupInfo).
 */
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    TranslateFromTop,
    TranslateFromBottom,
    TranslateAlphaFromBottom
}
