/*
 * Group management popup callbacks: create, rename, delete, open a group, and refresh with a list
 * of names.
 */
package com.velririo.hiveview.inter.popupwind;

import com.velririo.hiveview.sqlite.DBItem;

import java.util.LinkedList;
import java.util.List;

public interface GroupingManagementPopupWindowInterface {
    void createGrouping();
    void onDismiss();
    void groupingItemOnClickLister(DBItem dbItem);
    void refreshPage(List<String> deviceNameLinkedList);
    /**
     * Rename passes both the old and the new name along with the affected DBItem list.
     */
    void updateGroupingName(LinkedList<DBItem> dbItemLinkedList, String oldName, String newName);
    void deleteGrouping(String groupName);
}
