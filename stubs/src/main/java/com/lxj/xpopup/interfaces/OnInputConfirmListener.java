/*
 * Replacement for XPopup's OnInputConfirmListener: gets the typed text when confirm is pressed.
 */
package com.lxj.xpopup.interfaces;

public interface OnInputConfirmListener {
    void onConfirm(String text);
}
