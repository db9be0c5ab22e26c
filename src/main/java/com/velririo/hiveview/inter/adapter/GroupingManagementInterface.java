/*
 * Row callbacks for grouping items stored as DBItem; rename and delete also pass the adapter
 * position.
 */
package com.velririo.hiveview.inter.adapter;

import com.velririo.hiveview.sqlite.DBItem;

public interface GroupingManagementInterface {
    void updateGroupingName(DBItem dbItem, int position);
    void deleteOnClickLister(DBItem dbItem, int position);
    void groupingItemOnClickLister(DBItem dbItem);
}
