/*
 * Generic sort popup result: the list on save, or a dismissal.
 */
package com.velririo.hiveview.inter.popupwind;

import java.util.List;

public interface SortInterface<T> {
    void onSave(List<T> list);
    void dismiss();
}
