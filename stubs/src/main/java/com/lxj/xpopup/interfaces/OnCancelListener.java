/*
 * Replacement for XPopup's OnCancelListener: called when the cancel button is pressed.
 */
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
