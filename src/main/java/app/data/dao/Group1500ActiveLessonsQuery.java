/*
 * Acts as a function whose behavior is chosen by its kind. Kind 0 reads all LessonEntity rows with
 * lessonStatus 1 whose courseId is 1500, 1506, 1507, 1509, 1510, 1538 or 1539, using the argument
 * as a SQLiteConnection. Every other kind treats the argument as a ProgressValue and wraps its
 * value in a new ValueBox.
 */
package app.data.dao;

import entities.LessonEntity;
import java.util.ArrayList;
import kotlin.jvm.functions.Function1;
import androidx.room.util.SQLiteStatementUtil;
import r3.ProgressValue;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import y.ValueBox;

public final class Group1500ActiveLessonsQuery implements Function1 {
    public final int kind;

    public Group1500ActiveLessonsQuery(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        try {
            // The branch depends only on the constructor's kind, so a caller must pass a
            // connection for kind 0 and a ProgressValue otherwise; a mismatch throws
            // ClassCastException.
            switch (this.kind) {
                case 0:
                    SQLiteConnection _connection = (SQLiteConnection) obj;
                    final String _sql = "SELECT * FROM LessonEntity WHERE lessonStatus = 1 AND (courseId = 1500 OR courseId = 1506 OR courseId = 1507 OR courseId = 1509 OR courseId = 1510 OR courseId = 1538 OR courseId = 1539)";
                    final SQLiteStatement _stmt = _connection.prepare(_sql);
                    try {
                        // Columns are resolved by name, so the mapping holds whatever order SELECT
                        // * returns them in.
                        final int _columnIndexOfCourseId = SQLiteStatementUtil.columnIndexOf(_stmt, "courseId");
                        final int _columnIndexOfLessonId = SQLiteStatementUtil.columnIndexOf(_stmt, "lessonId");
                        final int _columnIndexOfLessonStatus = SQLiteStatementUtil.columnIndexOf(_stmt, "lessonStatus");
                        final int _columnIndexOfId = SQLiteStatementUtil.columnIndexOf(_stmt, "id");
                        ArrayList<LessonEntity> _result = new ArrayList();
                        // Rows are collected in step order into a fresh list; when nothing
                        // matches, an empty list is returned.
                        while (_stmt.step()) {
                            final int _tmpCourseId = (int) (_stmt.getLong(_columnIndexOfCourseId));
                            final int _tmpLessonId = (int) (_stmt.getLong(_columnIndexOfLessonId));
                            final int _tmpLessonStatus = (int) (_stmt.getLong(_columnIndexOfLessonStatus));
                            final LessonEntity _item = new LessonEntity(_tmpCourseId, _tmpLessonId, _tmpLessonStatus);
                            // id is filled in after construction because the constructor covers
                            // only course, lesson and status.
                            _item.id = (int) (_stmt.getLong(_columnIndexOfId));
                            _result.add(_item);
                        }
                        return _result;
                    } finally {
                        // The finally block closes the statement before the list leaves the
                        // method, or while an exception propagates.
                        _stmt.close();
                    }
                default:
                    // A null argument would throw NullPointerException when its value field is
                    // read.
                    return new ValueBox(((ProgressValue)obj).value);
            }
        } catch (Throwable t) {
            // rethrow rethrows the caught exception as it is.
            throw rethrow(t);
        }
    }

    // Throws the given throwable unchecked, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
