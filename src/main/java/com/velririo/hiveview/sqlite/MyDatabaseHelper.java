/*
 * Wraps a SQLite database whose onCreate builds a Book table with text columns for device type,
 * IoT id, sub channel and grouping name. insert, update and delete each fetch the writable
 * database again. They address rows by iot_id in the table named by the constructor's name
 * argument, which also names the database file.
 */
package com.velririo.hiveview.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

/**
 * 数据库帮助类
 */
public class MyDatabaseHelper extends SQLiteOpenHelper {
    private SQLiteDatabase db;
    private String table_name;
    private Context mContext;
    private static final String DEVICE_TYPE = "device_type";
    private static final String IOT_ID = "iot_id";
    private static final String GROUPING_NAME = "grouping_name";
    private static final String SUB_CHANNEL = "sub_channel";

    /**
     * id is an autoincrement key, so insert leaves it out and SQLite assigns it.
     */
    public static final String CREATE_BOOK = "create table Book(" +
            "id integer primary key autoincrement," + "device_type" +   " text," + "iot_id text,"
           + "sub_channel text," + "grouping_name text" + ")";



    public MyDatabaseHelper(Context context, String name,
                            SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        mContext = context;
        table_name = name;
    }

    public MyDatabaseHelper(Context context, String name,
                            SQLiteDatabase.CursorFactory factory, int version, DatabaseErrorHandler errorHandler) {
        super(context, name, factory, version,errorHandler);
        mContext = context;
        table_name = name;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_BOOK);
        // The Toast appears only when the database file is first created, meaning the first
        // getWritableDatabase call on a new file.
        Toast.makeText(mContext, "Create suscceed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * The first call on a new file triggers onCreate through getWritableDatabase. A null argument
     * is stored as SQL NULL.
     */
    public void insert(String device_type, String iot_id, String sub_channel, String grouping_name) {
        ContentValues values = new ContentValues();//创建ContentValues
        // 开始组装第一条数据
        values.put(DEVICE_TYPE, device_type);    //设备类型
        values.put(IOT_ID, iot_id);    //设备id
        values.put(GROUPING_NAME, grouping_name);    //分组名
        values.put(SUB_CHANNEL, sub_channel);
        db = getWritableDatabase();
        db.insert(table_name, null, values); // 插入
    }

    public void update(String device_type, String iot_id, String sub_channel, String grouping_name) {
        // Does nothing without an iot_id key or without at least one new value. For example,
        // update(null, "a1", null, "g2") sets only grouping_name to "g2" on rows whose iot_id is
        // "a1".
        if (device_type == null && sub_channel == null && grouping_name == null) return;
        if (iot_id == null) return;
        ContentValues values = new ContentValues();
        if (device_type != null)
            values.put(DEVICE_TYPE, device_type);    //设备类型
        if (iot_id != null)
            values.put(IOT_ID, iot_id);    //设备id
        if (grouping_name != null)
            values.put(GROUPING_NAME, grouping_name);    //分组名
        if (sub_channel != null)
            values.put(SUB_CHANNEL, sub_channel);
        String[] argements = new String[]{iot_id}; //修改条件，iot_id相同的修改
        db = getWritableDatabase();
        db.update(table_name, values, IOT_ID + "=?", argements);
    }

    /**
     * A null iot_id deletes nothing. Otherwise, every row with that iot_id is removed.
     */
    public void delete(String iot_id) {
        if (iot_id == null) {
            return;
        }
        String[] argements = new String[]{iot_id}; //删除条件，iot_id相同的删除
        db = getWritableDatabase();
        db.delete(table_name, IOT_ID + "=?", argements);
    }

    public void query() {
        // 查询表中所有的数据
        String[] projection = {"device_type", "iot_id", "sub_channel", "grouping_name"};
        db = getWritableDatabase();
        Cursor cursor = db.query(table_name, null, null, null, null, null, null);
        cursor.close();
    }

}
