/*
 * Loads every LessonEntity row whose lessonStatus is 1 and whose courseId is one of five ids
 * written into the query, as a list in the order SQLite returns them, or an empty list when none
 * match. Room passes invoke a SQLiteConnection; the method prepares the fixed query, maps each row
 * and closes the statement in its finally block.
 */
package app.data.dao;

import androidx.room.util.SQLiteStatementUtil;
import entities.LessonEntity;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class AltCourseLessonsQuery implements Function1 {
    public AltCourseLessonsQuery() {
    }

    @Override
    public final Object invoke(Object _connection) {
        String _sql = "SELECT * FROM LessonEntity WHERE lessonStatus = 1 AND (courseId = 1600 OR courseId = 1606 OR courseId = 1607 OR courseId = 1609 OR courseId = 1610)";
        SQLiteStatement _stmt = ((SQLiteConnection) _connection).prepare(_sql);
        try {
            // Column positions are looked up once by name, so every row in the loop reuses them
            // and does not depend on the table's column order.
            int _columnIndexOfCourseId = SQLiteStatementUtil.getColumnIndex(_stmt, "courseId");
            int _columnIndexOfLessonId = SQLiteStatementUtil.getColumnIndex(_stmt, "lessonId");
            int _columnIndexOfLessonStatus = SQLiteStatementUtil.getColumnIndex(_stmt, "lessonStatus");
            int _columnIndexOfId = SQLiteStatementUtil.getColumnIndex(_stmt, "id");
            List result = new ArrayList();
            while (_stmt.step()) {
                LessonEntity lessonEntity = new LessonEntity((int) _stmt.getLong(_columnIndexOfCourseId), (int) _stmt.getLong(_columnIndexOfLessonId), (int) _stmt.getLong(_columnIndexOfLessonStatus));
                lessonEntity.id = (int) _stmt.getLong(_columnIndexOfId);
                result.add(lessonEntity);
            }
            return result;
        } finally {
            _stmt.close();
        }
    }
}
