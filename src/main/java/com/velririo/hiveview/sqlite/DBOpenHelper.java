/*
 * Stores objects with public fields as rows of one SQLite table, using reflection. createDBHelper
 * records the table name and column definitions in static fields, then builds a helper whose
 * constructor opens the database; on first open, onCreate builds the table from DBTable.asSql. add
 * and set copy an object's public fields into ContentValues without the id, which SQLite assigns
 * or matches. get, getAll and explainClass copy each result column back into the field of the same
 * name on a fresh instance. The name and columns are static, so every instance follows the latest
 * createDBHelper call, and clear rebuilds the table from them.
 */
package com.velririo.hiveview.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

public class DBOpenHelper extends SQLiteOpenHelper {

    /**
     * Used both as the table name and as the base of the file name. For example, "drive" gives
     * table drive in drive.db.
     */
    private static String NAME = "drive";
    private static String TAG = NAME + "DB";
    private static String TABLE = NAME;
    private static String DB_FILE = NAME + ".db";
    /**
     * onCreate reads this, so it must be set before the constructor opens the database;
     * createDBHelper does that first.
     */
    private static DBTable tables;
    private SQLiteDatabase database;

    /**
     * Private so that callers go through createDBHelper. Opening the database here runs onCreate
     * when the file is new, and it leaves database non-null unless the open throws.
     */
    private DBOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int db_version) {
        super(context, name, factory, db_version);
        this.context = context;
        database = this.getWritableDatabase();
    }

    private Context context;


    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.d("DBOpenHelper", "TABLE:" + TABLE);

        // For DBItem's columns, this runs something like "create table drive(id integer primary
        // key autoincrement,device_type varchar(20),...)".
        db.execSQL("create table " + TABLE + "("
                + tables.asSql()
                + ")");

    }

    /**
     * Left empty, so raising db_version keeps the existing table and its columns as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }


    /**
     * Builds an insert from every public field of the object.
     */
    public <T> DBOpenHelper add(T object) {
        if (database != null) {
            ContentValues values = new ContentValues();
            for (Field field : object.getClass().getFields()
            ) {
                try {
                    // The id is left out so the autoincrement key assigns it. The new id is not
                    // written back into the object.
                    if (field.getType() == int.class
                            || field.getType() == long.class) {
                        //insert 时仅仅id 的值不能有
                        if (!field.getName().equalsIgnoreCase("id")) {
                            if (field.getType() == int.class) {
                                values.put(field.getName(), field.getInt(object));
                            } else {
                                values.put(field.getName(), field.getLong(object));
                            }
                        }
                    } else {
                        // Any other type, float and double included, is stored as its toString
                        // text. A null field value throws NullPointerException here, and it leaves
                        // the method, because only IllegalAccessException is caught.
                        values.put(field.getName(), field.get(object).toString());
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }

            }
            database.insert(TABLE, null, values);
        } else {
            Log.e(TAG, "数据库不存在");
        }
        // Returns this so that calls can be chained, for example add(a).add(b).
        return this;
    }

    public DBOpenHelper add(ContentValues values) {
        if (database != null) {
            database.insert(TABLE, null, values);
        } else {
            Log.e(TAG, "数据库不存在");
        }
        return this;
    }

    public DBOpenHelper remove(int id) {
        if (database != null) {
            database.delete(TABLE, "id=?", new String[]{id + ""});
        } else {
            Log.e(TAG, "数据库不存在");
        }
        return this;
    }

    /**
     * Reads the object's public int id and deletes by it. Any failure, such as no public id field
     * or one that is not an int, is rethrown as NullPointerException.
     */
    public DBOpenHelper remove(Object o) {
        try {
            if (o.getClass().getField("id") != null) {
                return remove(o.getClass().getField("id").getInt(o));
            }
        } catch (Exception e) {
            throw new NullPointerException("传入的类必须要有 id");
        }
        return this;
    }

    /**
     * Walks the fields the same way add does, but keeps the id as the update key instead of a
     * column value.
     */
    public <T> DBOpenHelper set(T object) {

        ContentValues values = new ContentValues();
        Field[] fields = object.getClass().getFields();
        int id = -1;
        for (Field field : fields
        ) {

            try {
                if (field.getType() == int.class
                        || field.getType() == long.class) {
                    if (field.getName().equalsIgnoreCase("id")) {
                        id = field.getInt(object);
                    } else {
                        if (field.getType() == int.class) {
                            values.put(field.getName(), field.getInt(object));
                        } else {
                            values.put(field.getName(), field.getLong(object));
                        }
                    }
                } else {
                    values.put(field.getName(), field.get(object).toString());
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        // -1 is DBItem's default, so an object that was never loaded from the table is rejected
        // here rather than updating nothing.
        if (id == -1) {
            throw new NullPointerException("无 id 信息");
        }
        return set(id, values);
    }


    public DBOpenHelper set(int id, ContentValues values) {
        if (database != null) {
            database.update(TABLE, values, "id=?", new String[]{id + ""});
        } else {
            Log.e(TAG, "数据库不存在");
        }
        return this;
    }


    /**
     * The class needs an accessible no-argument constructor. When no row matches, the fresh
     * instance is returned with its defaults, so a DBItem keeps id -1. null comes back only when
     * instantiation fails. The cursor is closed by try-with-resources.
     */
    public <T> T get(int id, Class<T> tClass) {
        T t = null;
        try (
                Cursor cursor = database.query(TABLE, null, "id=?", new String[]{id + ""}, null, null, null);
        ) {

            t = tClass.newInstance();

            if (cursor.moveToFirst()) {
                t = explainClass(cursor, t.getClass(), t);
            }
        } catch (IllegalAccessException | InstantiationException e) {
            e.printStackTrace();
        }
        return t;
    }


    public <T> LinkedList<T> getAll(Class<T> clazz) {
        LinkedList<T> linkedList = new LinkedList<>();
        // asDBTable stores int fields as varchar(20), so the CAST is needed for numeric order.
        // With it, "10" sorts after "9", not before "2". The table must have both sort columns, or
        // the query fails.
        Cursor cursor = database.query(TABLE, null, null, null, null, null, "CAST(grouping_sort_num AS INTEGER) ASC, " +
                " CAST(device_sort_num AS INTEGER) ASC");
        T t ;
        while (cursor.moveToNext()) {
            try {
                // Each row gets its own instance. A row whose instantiation fails is logged and
                // skipped, and the loop goes on.
                t = clazz.newInstance();
                linkedList.add(explainClass(cursor, t.getClass(), t));
            } catch (IllegalAccessException | InstantiationException e) {
                e.printStackTrace();
                Log.e("Exception:","获取所有分组数据失败："+e.getMessage());
            }
        }
        cursor.close();
        return linkedList;
    }

    /**
     * Overwrites the shared static name, file and columns before constructing. For example,
     * db_name "group" opens group.db with table group, and existing instances then also target
     * that table.
     */
    public static DBOpenHelper createDBHelper(Context context, String db_name, DBTable dbTable, int db_version) {
        System.out.println("tableName:"+db_name);
        NAME = db_name;
        TAG = NAME + "DB";
        TABLE = NAME;
        DB_FILE = NAME + ".db";
         tables=dbTable;
        return new DBOpenHelper(context, DB_FILE, null, db_version);
    }


    /**
     * Copies each result column into the public field with exactly the same name. A column with no
     * such field throws NoSuchFieldException, which is caught, so only that column is skipped.
     */
    private <T> T explainClass(Cursor cursor, Class clazz, T t) {

        for (String columnName : cursor.getColumnNames()) {
            try {
                Field field = clazz.getField(columnName);
                if (field.getType() == int.class) {
                    field.set(t, cursor.getInt(cursor.getColumnIndex(columnName)));
                } else if (field.getType() == float.class
                        || field.getType() == double.class) {
                    // Both float and double fields are read with getFloat, so a double field gets
                    // a widened float value with float precision.
                    field.set(t, cursor.getFloat(cursor.getColumnIndex(columnName)));
                } else if (field.getType() == boolean.class) {
                    // The stored text becomes true only when it equals "true", ignoring case. Any
                    // other text, or null, gives false.
                    field.set(t, Boolean.valueOf(cursor.getString(cursor.getColumnIndex(columnName))));
                } else if (field.getType() == long.class) {
                    field.set(t, cursor.getLong(cursor.getColumnIndex(columnName)));
                } else {
                    field.set(t, cursor.getString(cursor.getColumnIndex(columnName)));

                }
            } catch (IllegalAccessException | NoSuchFieldException e) {
                e.printStackTrace();
            }
        }
        return t;
    }

    /**
     * The helper closes its connection before deleting the file. Reopening then runs onCreate,
     * which recreates an empty table from the current static columns.
     */
    public void clear() {
        close();
        context.deleteDatabase(DB_FILE);
        database = this.getWritableDatabase();
    }


    /**
     * Returns the rows whose grouping_name equals groupingName, sorted by device_sort_num, an
     * empty list when none match, and null when the database is not open.
     */
    public LinkedList<DBItem> getGroupingName(String groupingName){
        if(database!=null){
            String selection = "grouping_name = ?";
            String[] selectionArgs = { groupingName };
            String[] projection={"id","device_type","iot_id","sub_channel","grouping_name","device_sort_num","grouping_sort_num"};
            String sortOrder = "CAST(device_sort_num AS INTEGER) ASC";
            Cursor cursor = database.query(
                    TABLE,   // 表名
                    projection,                         // 列名
                    selection,                          // WHERE 子句
                    selectionArgs,                      // WHERE 子句参数
                    null,                               // 分组
                    null,                               // HAVING 子句
                    sortOrder                           // 排序列
            );
            LinkedList<DBItem> result=new LinkedList<>();

            while (cursor.moveToNext()) {
                // Despite their names, these variables hold the column values, not indexes. The
                // sort columns are stored as text and read with getInt, which SQLite converts, so
                // "3" gives 3.
                int idColumnIndex = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                int device_sort_numIndex = cursor.getInt(cursor.getColumnIndexOrThrow("device_sort_num"));
                int grouping_sort_numIndex = cursor.getInt(cursor.getColumnIndexOrThrow("grouping_sort_num"));
                String device_typeIndex = cursor.getString(cursor.getColumnIndexOrThrow("device_type"));
                String iot_idIndex = cursor.getString(cursor.getColumnIndexOrThrow("iot_id"));
                String sub_channelIndex = cursor.getString(cursor.getColumnIndexOrThrow("sub_channel"));
                String grouping_nameIndex = cursor.getString(cursor.getColumnIndexOrThrow("grouping_name"));
                int id_value =idColumnIndex ;
                int device_sort_num_value =device_sort_numIndex ;
                int grouping_sort_num_value =grouping_sort_numIndex ;
                String device_type_value =device_typeIndex ;
                String iot_id_value =iot_idIndex ;
                String sub_channel_value =sub_channelIndex ;
                String grouping_name_value =grouping_nameIndex ;
                DBItem item = new DBItem();
                item.id=id_value;
                item.device_sort_num=device_sort_num_value;
                item.grouping_sort_num=grouping_sort_num_value;
                item.device_type=device_type_value;
                item.iot_id=iot_id_value;
                item.sub_channel=sub_channel_value;
                item.grouping_name=grouping_name_value;
                result.add(item);

            }
            cursor.close();
            return  result;
        }else {
            // 处理数据库不可用的情况
            return null;
        }
    }
    /**
     * Ordered map from column name to SQL type. The LinkedHashMap keeps insertion order, and that
     * order becomes the column order in the create statement.
     */
    public static class DBTable {
        LinkedHashMap<String, String> tables;

        public DBTable(String key, String value) {
            this.tables = new LinkedHashMap<>();
            tables.put(key, value);
        }

        public DBTable(Map<String, String> tables) {
            this.tables = new LinkedHashMap<> ();
            System.out.println(tables);
            this.tables.putAll(tables);

        }

        public DBTable put(String key, String value) {
            tables.put(key, value);
            return this;
        }

        /**
         * Joins the entries as "name type,". For example, {id: "integer primary key
         * autoincrement", name: "varchar(20)"} gives "id integer primary key autoincrement,name
         * varchar(20)". The substring drops the trailing comma. With no entries, substring(0, -1)
         * throws StringIndexOutOfBoundsException.
         */
        public String asSql() {
            StringBuilder builder = new StringBuilder();
            for (Map.Entry<String, String> entry : tables.entrySet()
            ) {
                builder.append(entry.getKey()).append(" ").append(entry.getValue()).append(",");
            }

            return builder.toString().substring(0, builder.length() - 1);
        }

        /**
         * 将类转化为 DBTable,传入的类必须有 id
         */
        public static DBTable asDBTable(Class clazz) {
            // The class must have a public int field named id, in any letter case; otherwise
            // NullPointerException is thrown.
            Field[] fields = clazz.getFields();
            LinkedHashMap<String, String> tables = new LinkedHashMap<>();
            boolean isHasID = false;
            for (Field field : fields
            ) {
                if (field.getName().equalsIgnoreCase("id")) {
                    if (field.getType() == int.class) {
                        isHasID = true;
                    }
                }
            }
            if (!isHasID) {
                throw new NullPointerException("数据库类需要一个id");
            }
            // Putting id first makes it the first column. The second loop skips the int id so it
            // is not redefined.
            tables.put("id", "integer primary key autoincrement");
            for (Field field : fields
            ) {
                if (field.getName().equalsIgnoreCase("id")) {
                    if (field.getType() == int.class) {
                        continue;
                    }
                }
                // float and double fields use the Java type name ("float" or "double") as the
                // column type. Every other field, ints and longs included, becomes varchar(20)
                // under its lowercased name.
                if (field.getType() == float.class
                        || field.getType() == double.class) {
                    tables.put(field.getName().toLowerCase(), field.getType().getName());
                } else {
                    tables.put(field.getName().toLowerCase(), "varchar(20)");
                }
            }
            return new DBTable(tables);
        }

    }

}
