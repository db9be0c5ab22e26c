/*
 * Keeps one shared instance that stores device groupings in a per-user SQLite table of DBItem
 * rows. Each row ties a device (iot_id, device_type, sub_channel) to a named group and holds two
 * order numbers: one for the device inside its group and one for the group itself. The helper is
 * opened by create, or lazily by every read or write from the user saved in SpUtils; with no user
 * saved, reads return an empty list or null. Renaming and sorting read rows through getAll or
 * getGroupingName, change one field on each row, and write it back through set.
 */
package com.velririo.hiveview.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.util.Log;

import com.common.http.bean.UserBean;
import com.velririo.hiveview.bean.DeviceInfoBean;
import com.velririo.hiveview.utils.SpUtils;

import java.util.LinkedList;
import java.util.List;

public class SqliteUtil {

    /**
     * Built on the first getInstance call, so every caller shares the same helper once one has
     * been opened.
     */
    private static SqliteUtil sqliteUtil;

    /**
     * Null until create or openHelperIfNeeded succeeds; every database access goes through it.
     */
    private DBOpenHelper dbOpenHelper;

    private final String TAG = "SqliteUtil";

    public static SqliteUtil getInstance(){

        if (sqliteUtil == null){
            sqliteUtil = new SqliteUtil();
        }

        return sqliteUtil;
    }

    public void create(Context context,String userId){
        // Each user id gets its own database name (the prefix plus the id), with schema version 1
        // and the table layout taken from DBItem. Calling create again replaces the helper, for
        // example for another user.
        dbOpenHelper = DBOpenHelper.createDBHelper(context,"HBGK"+userId,DBOpenHelper.DBTable.asDBTable(DBItem.class),1);

    }

    private void openHelperIfNeeded(Context context){

        if (dbOpenHelper == null){

            // This is the fallback used when create was not called. If no user is saved, the
            // helper stays null and callers return early with an empty result.
            UserBean bean = SpUtils.getUserBean(context);
            if (bean != null){
                dbOpenHelper = DBOpenHelper.createDBHelper(context,"HBGK"+bean.getUserId(),DBOpenHelper.DBTable.asDBTable(DBItem.class),1);
            }
        }

    }


    public LinkedList<DBItem> getGroupingName(Context context,String grouping_name) {
        openHelperIfNeeded(context);
        if (dbOpenHelper == null){
            return new LinkedList<DBItem>();
        }
        return dbOpenHelper.getGroupingName(grouping_name);
    }

    public void addGroupingName(Context context,List<DBItem> items) {


        openHelperIfNeeded(context);
        if (dbOpenHelper == null){
            return;
        }

        // A new group is numbered one past the highest stored group number and never below 1.
        // Stored numbers 0 and 2 give 3, and an empty table gives 1.
        int max_num = 1;

        List<DBItem> dbItems = getAll(context);
        for (DBItem t : dbItems){
            if (t.grouping_sort_num >= max_num){
                max_num = t.grouping_sort_num + 1;
            }
        }


        for (int i = 0 ;i < items.size() ; i++){
            final ContentValues contentValues = new ContentValues();
            contentValues.put("iot_id", items.get(i).iot_id);
            contentValues.put("grouping_name", items.get(i).grouping_name);
            contentValues.put("device_type", items.get(i).device_type);
            contentValues.put("sub_channel", items.get(i).sub_channel);
            // Device order inside the group follows the list order (0, 1, 2 and so on), and all
            // devices added in one call share the same group number.
            contentValues.put("device_sort_num", i);
            contentValues.put("grouping_sort_num", max_num);
            dbOpenHelper.add(contentValues);

        }
    }


    public void remove(Context context,int id) {
        openHelperIfNeeded(context);
        dbOpenHelper.remove(id);
    }

    public void removeGrouping(Context context,String groupingName) {
        openHelperIfNeeded(context);
        // Rows are checked by name one at a time, and each match is deleted by its row id.
        List<DBItem> dbItems = getAll(context);
        for (DBItem item : dbItems){
            if (item.grouping_name.equals(groupingName)){
                dbOpenHelper.remove(item.id);
            }
        }
    }

    public void set(Context context,int id, DBItem item) {

        openHelperIfNeeded(context);
        // All six columns are written from item. Callers therefore fetch the row, change one field
        // and pass the rest back unchanged, as the rename and sort methods do.
        final ContentValues contentValues = new ContentValues();
        contentValues.put("device_type", item.device_type);
        contentValues.put("iot_id", item.iot_id);
        contentValues.put("sub_channel", item.sub_channel);
        contentValues.put("grouping_name", item.grouping_name);
        contentValues.put("device_sort_num",item.device_sort_num);
        contentValues.put("grouping_sort_num",item.grouping_sort_num);
        dbOpenHelper.set(id, contentValues);
    }

    /**
     * 查询所有设备
     */
    public LinkedList<DBItem> getAll(Context context) {

        openHelperIfNeeded(context);
        Log.d(TAG,"查询全部设备_dbOpenHelper:"+dbOpenHelper);
        if (dbOpenHelper == null){
            return new LinkedList<DBItem>();
        }
        return dbOpenHelper.getAll(DBItem.class);
    }

    /**
     * 查询按id查找单项
     */
    public DBItem get(Context context,int id) {
        // A missing helper gives null here; getAll and getGroupingName give an empty list.
        openHelperIfNeeded(context);
        if (dbOpenHelper != null){
            return dbOpenHelper.get(id, DBItem.class);
        }
            return null;
    }

    /**
     * 设置分组名称
     */
    public void setGroupingName(Context context,String newName,String oldName) {

        LinkedList<DBItem> all = SqliteUtil.getInstance().getAll(context);

        if (all != null){
            for (DBItem item : all){
                // Each matching row is written back in its own update; rows in other groups are
                // left as they are.
                if (item.grouping_name.equals(oldName)){
                    item.grouping_name = newName;
                    set(context,item.id, item);
                }
            }
        }
    }

    /**
     * 关闭数据库
     */
    public void close() {

        if (dbOpenHelper != null){
            // The reference is kept after closing, so openHelperIfNeeded will not build a new
            // helper; only create replaces it.
            dbOpenHelper.close();
        }

    }

    public void sort(Context context,List<DeviceInfoBean> deviceInfoBeans,String groupingName) {
        LinkedList<DBItem> listName = getInstance().getGroupingName(context,groupingName);

        if (listName != null && deviceInfoBeans != null){

            for (DBItem dbItem : listName){

                for (int i = 0 ;i < deviceInfoBeans.size(); i++){
                    // A row takes the index of its iot_id in the caller's list: for a list A, B,
                    // C, the row for B gets device_sort_num 1. Rows whose device is not in the
                    // list keep their old number, and if an id repeats, the last index wins.
                    if (dbItem.iot_id.equals(deviceInfoBeans.get(i).getIotId())){
                        dbItem.device_sort_num = i;
                        getInstance().set(context,dbItem.id, dbItem);
                    }
                }
            }

        }
    }

    public void sort(Context context, List<String> sortName) {

        LinkedList<DBItem> dbItems = getInstance().getAll(context);

        if (dbItems != null && sortName != null){

            for (int i = 0 ; i < sortName.size(); i++){

                for (DBItem item : dbItems){
                    if (item.grouping_name.equals(sortName.get(i))){
                        // Groups are numbered from 0 in list order, so names Home and Office get 0
                        // and 1, whereas addGroupingName starts new groups at 1 or more. A stored
                        // name missing from the list keeps its old number.
                        item.grouping_sort_num = i;
                        getInstance().set(context,item.id, item);
                    }
                }
            }

        }
    }

    private void SqliteUtil() {}

}
