/*
 * Creates and opens a SQLite database with one table of notification titles and messages. Rows are
 * stored and read through database handles that the caller passes in.
 */
package com.gardera.atp.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DbHelper extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "notificationDB";

    /**
     * The id column is written as the literal id, which must stay equal to DbContract.ID so the
     * query projection can find it.
     */
    private static final String CREATE_TABLE = "create table "+ DbContract.TABLE_NAME +"(id "
            +"integer primary key autoincrement,"
            +DbContract.TITLE+" text,"+DbContract.MESSAGE+" text);";

    private static final String DROP_TABLE = "drop table if exists "+DbContract.TABLE_NAME;

    public DbHelper( Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Upgrading drops and recreates the table, so all stored notifications are lost when
        // DATABASE_VERSION rises.
        sqLiteDatabase.execSQL(DROP_TABLE);
        onCreate(sqLiteDatabase);
    }


    public void saveNotifications(String title, String message, SQLiteDatabase sqLiteDatabase){
        ContentValues contentValues = new  ContentValues();
        contentValues.put(DbContract.TITLE,title);
        contentValues.put(DbContract.MESSAGE, message);
        // The id is left out, so SQLite assigns the next autoincrement value.
        sqLiteDatabase.insert(DbContract.TABLE_NAME,null,contentValues);
    }


    public Cursor readNotifications(SQLiteDatabase sqLiteDatabase){
        String[] projection = {DbContract.ID, DbContract.TITLE, DbContract.MESSAGE};
        // Ordering by id descending returns the most recently inserted notification first. The
        // caller owns the returned cursor and must close it.
        return sqLiteDatabase.query(DbContract.TABLE_NAME,projection, null, null,
                null, null, DbContract.ID+" DESC");
    }


}
