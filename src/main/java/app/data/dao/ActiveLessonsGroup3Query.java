/*
 * Reads every LessonEntity row with lessonStatus 1 whose courseId is in a fixed list of seven ids
 * from the given SQLiteConnection, and returns them as an ArrayList in the order SQLite steps
 * them. Column positions are looked up by name once. Each row is then copied into a new
 * LessonEntity whose id is set after construction. The statement is closed in a finally block, so
 * it is released even when a read throws.
 */
package app.data.dao;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import androidx.room.util.SQLiteStatementUtil;
import entities.LessonEntity;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class ActiveLessonsGroup3Query implements Function1 {
    @Override
    public final Object invoke(final Object o) {
        final SQLiteConnection databaseConnection = (SQLiteConnection)o;
        final SQLiteStatement statement = databaseConnection.prepare("SELECT * FROM LessonEntity WHERE lessonStatus = 1 AND (courseId = 500 OR courseId = 506 OR courseId = 507 OR courseId = 509 OR courseId = 510 OR courseId = 538 OR courseId = 539)");
        try {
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
            // With no matching rows the loop never runs and an empty list is returned, not null.
            return list;
        }
        finally {
            statement.close();
        }
    }
}
