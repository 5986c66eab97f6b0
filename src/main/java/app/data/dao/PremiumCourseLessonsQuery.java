/*
 * Returns every LessonEntity with lessonStatus 1 and a courseId among the five ids written into
 * the query, in the order SQLite yields them, or an empty list when none match. invoke expects a
 * SQLiteConnection from Room and closes the prepared statement in its finally block.
 */
package app.data.dao;

import androidx.room.util.SQLiteStatementUtil;
import entities.LessonEntity;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class PremiumCourseLessonsQuery implements Function1 {
    public PremiumCourseLessonsQuery() {
    }

    @Override
    public final Object invoke(Object _connection) {
        String _sql = "SELECT * FROM LessonEntity WHERE lessonStatus = 1 AND (courseId = 1900 OR courseId = 1906 OR courseId = 1907 OR courseId = 1909 OR courseId = 1910)";
        SQLiteStatement _stmt = ((SQLiteConnection) _connection).prepare(_sql);
        try {
            int _columnIndexOfCourseId = SQLiteStatementUtil.getColumnIndex(_stmt, "courseId");
            int _columnIndexOfLessonId = SQLiteStatementUtil.getColumnIndex(_stmt, "lessonId");
            int _columnIndexOfLessonStatus = SQLiteStatementUtil.getColumnIndex(_stmt, "lessonStatus");
            int _columnIndexOfId = SQLiteStatementUtil.getColumnIndex(_stmt, "id");
            List result = new ArrayList();
            while (_stmt.step()) {
                LessonEntity lessonEntity = new LessonEntity((int) _stmt.getLong(_columnIndexOfCourseId), (int) _stmt.getLong(_columnIndexOfLessonId), (int) _stmt.getLong(_columnIndexOfLessonStatus));
                // id is not taken by the three-argument constructor, so it is assigned afterwards;
                // like the other fields it is narrowed from long with an (int) cast, which keeps
                // only the low 32 bits.
                lessonEntity.id = (int) _stmt.getLong(_columnIndexOfId);
                result.add(lessonEntity);
            }
            return result;
        } finally {
            _stmt.close();
        }
    }
}
