/*
 * Generic callbacks returning a reordered list on save, or signalling dismissal.
 */
package com.velririo.hiveview.connector.popup;

import java.util.List;

public interface SortInterface<T> {
    void onSave(List<T> distributeDataList);
    void dismiss();
}
