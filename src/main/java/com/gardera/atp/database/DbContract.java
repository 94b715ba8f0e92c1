/*
 * Table and column names shared by DbHelper's create, insert and query statements.
 */
package com.gardera.atp.database;

public interface DbContract {
    String TABLE_NAME = "notification_info";
    String ID = "id";
    String TITLE = "title";
    String MESSAGE = "message";


}
