/*
 * Single callback reporting the position and text of a selected popup item.
 */
package com.velririo.hiveview.connector.popup;

public interface XPopupConnector {
    void onSelect(int position, String content);
}
