/*
 * Opens the uguo.db SQLite database at schema version 1. On first open it creates a share table,
 * and on any version change it drops and recreates that table.
 */
package com.zenreren.wcz.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 创建数据库
 */
public class DBOpenHelper extends SQLiteOpenHelper {

    private final static String DBNAME = "uguo.db";
    private final static int DBVER = 1;//修改DBVER 可触发数据库升级

    public DBOpenHelper(Context context) {
        super(context, DBNAME, null, DBVER);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        String sql = "CREATE TABLE share ("
                +"shareid integer primary key autoincrement, "
                +"shareappid varchar(500))";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        //升级版本 处理
        db.execSQL("DROP TABLE IF EXISTS share");
        // Rebuilding through onCreate after the drop discards all stored share rows on every
        // upgrade.
        onCreate(db);
    }

}
