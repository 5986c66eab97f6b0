/*
 * Finds one LessonEntity by course and lesson id. invoke binds the two ids, steps once, and maps
 * the first row to an entity, or returns null when no row matches. The statement is always closed
 * before the method returns or throws.
 */
package app.data.dao;

import entities.LessonEntity;
import kotlin.jvm.functions.Function1;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class LessonByCourseAndIdQuery implements Function1 {
    public final int courseId;
    public final int lessonId;

    public LessonByCourseAndIdQuery(int courseId, int lessonId) {
        this.courseId = courseId;
        this.lessonId = lessonId;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        try {
            int courseId = this.courseId;
            int lessonId = this.lessonId;
            SQLiteConnection _connection = (SQLiteConnection) obj;
            final String _sql = "SELECT * FROM LessonEntity WHERE courseId = ? AND lessonId=?";
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                // The course goes to placeholder 1 and the lesson to placeholder 2, the order of
                // the question marks in _sql.
                _stmt.bindLong(_argIndex, courseId);
                _argIndex = 2;
                _stmt.bindLong(_argIndex, lessonId);
                // Columns are resolved by name because SELECT * follows table order; this keeps
                // the mapping correct if that order differs.
                final int _columnIndexOfCourseId = SQLiteStatementUtil.columnIndexOf(_stmt, "courseId");
                final int _columnIndexOfLessonId = SQLiteStatementUtil.columnIndexOf(_stmt, "lessonId");
                final int _columnIndexOfLessonStatus = SQLiteStatementUtil.columnIndexOf(_stmt, "lessonStatus");
                final int _columnIndexOfId = SQLiteStatementUtil.columnIndexOf(_stmt, "id");
                LessonEntity _result;
                // Only one step is taken, so if several rows share the pair, only the first one
                // returned is used.
                if (_stmt.step()) {
                    // Stored values are read as long and cast to int; a value beyond the int range
                    // would wrap.
                    final int _tmpCourseId = (int) (_stmt.getLong(_columnIndexOfCourseId));
                    final int _tmpLessonId = (int) (_stmt.getLong(_columnIndexOfLessonId));
                    final int _tmpLessonStatus = (int) (_stmt.getLong(_columnIndexOfLessonStatus));
                    _result = new LessonEntity(_tmpCourseId, _tmpLessonId, _tmpLessonStatus);
                    // id is assigned after construction because the constructor takes course,
                    // lesson and status only.
                    _result.id = (int) (_stmt.getLong(_columnIndexOfId));
                } else {
                    // Callers get null rather than an exception when the lesson is absent.
                    _result = null;
                }
                return _result;
            } finally {
                // The finally block closes the statement after the result is computed and before
                // it is returned.
                _stmt.close();
            }
        } catch (Throwable t) {
            // rethrow throws the original exception without wrapping it.
            throw rethrow(t);
        }
    }

    // Throws the given throwable unchecked, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
