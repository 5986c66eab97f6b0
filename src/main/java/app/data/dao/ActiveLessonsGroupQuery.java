/*
 * Collects, through the given SQLiteConnection, the LessonEntity rows with lessonStatus 1 whose
 * courseId is one of five fixed values, and returns them as an ArrayList. Each stepped row becomes
 * a new LessonEntity built from courseId, lessonId and lessonStatus, with id assigned afterwards.
 * The prepared statement is closed in finally whether or not reading succeeds.
 */
package app.data.dao;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import androidx.room.util.SQLiteStatementUtil;
import entities.LessonEntity;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class ActiveLessonsGroupQuery implements Function1 {
    @Override
    public final Object invoke(final Object o) {
        final SQLiteConnection databaseConnection = (SQLiteConnection)o;
        final SQLiteStatement statement = databaseConnection.prepare("SELECT * FROM LessonEntity WHERE lessonStatus = 1 AND (courseId = 1400 OR courseId = 1406 OR courseId = 1407 OR courseId = 1409 OR courseId = 1410)");
        try {
            // Indexes are resolved by column name, not position, so the mapping does not depend on
            // the column order that SELECT * produces.
            final int courseIdIndex = SQLiteStatementUtil.getColumnIndex(statement, "courseId");
            final int lessonIdIndex = SQLiteStatementUtil.getColumnIndex(statement, "lessonId");
            final int lessonStatusIndex = SQLiteStatementUtil.getColumnIndex(statement, "lessonStatus");
            final int idIndex = SQLiteStatementUtil.getColumnIndex(statement, "id");
            final ArrayList list = new ArrayList();
            while (statement.step()) {
                final int courseId = (int)statement.getLong(courseIdIndex);
                final int lessonId = (int)statement.getLong(lessonIdIndex);
                final int lessonStatus = (int)statement.getLong(lessonStatusIndex);
                final LessonEntity lessonEntity = new LessonEntity(courseId, lessonId, lessonStatus);
                lessonEntity.id = (int)statement.getLong(idIndex);
                list.add(lessonEntity);
            }
            return list;
        }
        finally {
            statement.close();
        }
    }
}
