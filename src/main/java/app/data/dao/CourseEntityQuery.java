/*
 * Loads every CourseEntity row into a list. Each entity is built from courseId and courseStatus,
 * and id is set afterwards. It runs as a block on the connection Room supplies, and the statement
 * is closed in finally on both normal and failing exits.
 */
package app.data.dao;

import androidx.sqlite.SQLiteStatement;

import androidx.sqlite.SQLiteConnection;

import entities.CourseEntity;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class CourseEntityQuery implements Function1 {
    @Override
    public Object invoke(Object obj) {
        SQLiteConnection dbConn = (SQLiteConnection) obj;
        SQLiteStatement oStatement = dbConn.prepare("SELECT * FROM CourseEntity");
        try {
            // Indexes are resolved by column name once, because SELECT * does not fix the column
            // order here.
            int cId = androidx.room.util.SQLiteStatementUtil.getColumnIndex(oStatement, "courseId");
            int cStatus = androidx.room.util.SQLiteStatementUtil.getColumnIndex(oStatement, "courseStatus");
            int cHash = androidx.room.util.SQLiteStatementUtil.getColumnIndex(oStatement, "id");
            ArrayList arrayList = new ArrayList();
            // An empty table gives an empty list.
            while (oStatement.step()) {
                CourseEntity entity = new CourseEntity((int) oStatement.getLong(cId), (int) oStatement.getLong(cStatus));
                // The id column is stored as id after construction.
                entity.id = (int) oStatement.getLong(cHash);
                arrayList.add(entity);
            }

            return arrayList;
        } finally {
            oStatement.close();
        }
    }
}
