/*
 * Runs one of two bodies picked by classId when Room calls invoke with a SQLiteConnection. With
 * classId 0 it returns every LessonEntity whose lessonStatus is 1 and whose courseId is one of
 * five ids written in the query, closing the statement afterwards; any other classId does nothing
 * and returns Unit.
 */
package app.data.dao;

import androidx.room.util.SQLiteStatementUtil;
import entities.LessonEntity;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class StandardCourseLessonsQuery implements Function1 {
    // Selects which of the merged function bodies runs.
    public final int classId;

    public StandardCourseLessonsQuery(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke(Object _connection) {
        // For example, new StandardCourseLessonsQuery(0) reads lessons, while new
        // StandardCourseLessonsQuery(1) returns Unit.INSTANCE without casting or touching the
        // connection.
        switch (this.classId) {
            case 0:
                SQLiteConnection connection = (SQLiteConnection) _connection;
                String _sql = "SELECT * FROM LessonEntity WHERE lessonStatus = 1 AND (courseId = 600 OR courseId = 606 OR courseId = 607 OR courseId = 609 OR courseId = 610)";
                SQLiteStatement _stmt = connection.prepare(_sql);
                try {
                    int _columnIndexOfCourseId = SQLiteStatementUtil.getColumnIndex(_stmt, "courseId");
                    int _columnIndexOfLessonId = SQLiteStatementUtil.getColumnIndex(_stmt, "lessonId");
                    int _columnIndexOfLessonStatus = SQLiteStatementUtil.getColumnIndex(_stmt, "lessonStatus");
                    int _columnIndexOfId = SQLiteStatementUtil.getColumnIndex(_stmt, "id");
                    List _result = new ArrayList();
                    while (_stmt.step()) {
                        LessonEntity _item = new LessonEntity((int) _stmt.getLong(_columnIndexOfCourseId), (int) _stmt.getLong(_columnIndexOfLessonId), (int) _stmt.getLong(_columnIndexOfLessonStatus));
                        // id is set after construction because the three-argument constructor used
                        // here does not take it; each column is narrowed from long with an (int)
                        // cast.
                        _item.id = (int) _stmt.getLong(_columnIndexOfId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
            default:
                return Unit.INSTANCE;
        }
    }
}
