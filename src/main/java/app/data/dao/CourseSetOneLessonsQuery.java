/*
 * Runs one fixed query on the connection it is given and returns, as an ArrayList, all
 * LessonEntity rows with lessonStatus 1 whose courseId is among five fixed values. Column
 * positions are looked up by name once, then each row becomes an entity, and the statement is
 * closed in finally even when reading throws.
 */
package app.data.dao;

import java.util.ArrayList;

import entities.LessonEntity;
import kotlin.jvm.functions.Function1;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class CourseSetOneLessonsQuery implements Function1 {
    public CourseSetOneLessonsQuery() {
    }

    @Override
    public final Object invoke(Object argument) {
        SQLiteConnection connection = (SQLiteConnection) argument;
        SQLiteStatement statement = connection.prepare("SELECT * FROM LessonEntity WHERE lessonStatus = 1 AND (courseId = 1800 OR courseId = 1806 OR courseId = 1807 OR courseId = 1809 OR courseId = 1810)");
        try {
            // Throws if any of the four columns is missing, so a schema mismatch fails before any
            // row is read.
            int courseId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "courseId");
            int lessonId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lessonId");
            int lessonStatus = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lessonStatus");
            int _id = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            // When no row matches, the result is an empty list, never null.
            ArrayList result = new ArrayList();
            while (statement.step()) {
                int courseId2 = (int) statement.getLong(courseId);
                int lessonId2 = (int) statement.getLong(lessonId);
                int lessonStatus2 = (int) statement.getLong(lessonStatus);
                LessonEntity _item;
                _item = new LessonEntity(courseId2, lessonId2, lessonStatus2);
                // id is set after construction because the constructor takes only the other three
                // columns.
                _item.id = (int) statement.getLong(_id);
                result.add(_item);
            }
            return result;
        } finally {
            statement.close();
        }
    }
}
