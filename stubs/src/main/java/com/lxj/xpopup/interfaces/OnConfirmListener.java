/*
 * Replacement for XPopup's OnConfirmListener: called when the confirm button is pressed.
 */
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
