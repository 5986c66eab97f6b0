/*
 * Returns, as an ArrayList of LessonEntity, the rows of one course whose lessonStatus is 1, with
 * the course id fixed when the query object is built. invoke binds that id, resolves column
 * positions by name and copies each stepped row into a new entity. It closes the statement in
 * finally. A course with no active lessons gives an empty list.
 */
package app.data.dao;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import androidx.room.util.SQLiteStatementUtil;
import entities.LessonEntity;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class LessonsByCourseQuery implements Function1 {
    public final int $courseId;
    
    public LessonsByCourseQuery(final int i) {
        this.$courseId = i;
    }
    
    @Override
    public final Object invoke(final Object o) {
        final int $courseId = this.$courseId;
        final SQLiteConnection databaseConnection = (SQLiteConnection)o;
        final SQLiteStatement statement = databaseConnection.prepare("SELECT * FROM LessonEntity WHERE courseId = ? AND lessonStatus = 1");
        try {
            // The course id is bound rather than joined into the SQL, so the prepared text is
            // identical for every course.
            statement.bindLong(1, (long)$courseId);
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
