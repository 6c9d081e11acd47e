/*
 * Names the SQLite database file, its version and the dialog table with its creation statement.
 */
package com.elritix.cordova.data;

public interface DBConst {

    public static final String DBNAME = "pig.db";

    public static final int DATABASE_VERSION = 1;

    String TABLE_NAME_DIALOG = "dialog";

    /**
     * Data inserts by position, so this column order must stay _id, userid, time, type, dialog.
     */
    String SQL_CREATE_DIALOG = " create table if not exists dialog(" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "userid INTEGER," +
            "time LONG," +
            "type INTEGER," +
            "dialog TEXT) ";
}
