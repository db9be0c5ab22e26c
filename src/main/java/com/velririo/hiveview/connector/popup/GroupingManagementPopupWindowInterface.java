/*
 * Group-management popup callbacks: refresh the group list, create, delete, rename and open groups
 * held as sqlite DBItem entries, and dismiss.
 */
package com.velririo.hiveview.connector.popup;

import com.velririo.hiveview.sqlite.DBItem;

import java.util.LinkedList;
import java.util.List;

public interface GroupingManagementPopupWindowInterface {
    void refreshPage(List<String> groupingList);

    void createGrouping();

    void deleteGrouping(String groupingName);

    void groupingItemOnClickLister(DBItem dbItem);

    void updateGroupingName(LinkedList<DBItem> groupingOldName, String content, String groupingNaem);

    void onDismiss();
}
