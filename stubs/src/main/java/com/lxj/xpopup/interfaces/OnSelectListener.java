/*
 * Replacement for XPopup's OnSelectListener: gets the index and the text of the chosen row.
 */
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
