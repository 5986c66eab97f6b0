/*
 * Looks up a single FirstSessionLessonEntity by course and lesson. invoke binds both ids to a
 * SELECT, steps once, and either builds the entity from the first row or returns null when nothing
 * matches. The statement is closed in every case before the result or an exception leaves.
 */
package app.data.dao;

import entities.FirstSessionLessonEntity;
import kotlin.jvm.functions.Function1;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class FirstSessionLessonByIdQuery implements Function1 {
    public final int courseId;
    public final int lessonId;

    public FirstSessionLessonByIdQuery(int courseId, int lessonId) {
        this.courseId = courseId;
        this.lessonId = lessonId;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        try {
            int courseId = this.courseId;
            int lessonId = this.lessonId;
            SQLiteConnection _connection = (SQLiteConnection) obj;
            final String _sql = "SELECT * FROM FirstSessionLessonEntity WHERE courseId = ? AND lessonId=?";
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, courseId);
                _argIndex = 2;
                _stmt.bindLong(_argIndex, lessonId);
                // Columns are located by name rather than position because SELECT * yields them in
                // table order, so the mapping does not depend on that order.
                final int _columnIndexOfCourseId = SQLiteStatementUtil.columnIndexOf(_stmt, "courseId");
                final int _columnIndexOfLessonId = SQLiteStatementUtil.columnIndexOf(_stmt, "lessonId");
                final int _columnIndexOfLessonStatus = SQLiteStatementUtil.columnIndexOf(_stmt, "lessonStatus");
                final int _columnIndexOfId = SQLiteStatementUtil.columnIndexOf(_stmt, "id");
                FirstSessionLessonEntity _result;
                // Only the first matching row is read; any further rows for the same course and
                // lesson are ignored.
                if (_stmt.step()) {
                    // Each column is read as a long and narrowed to int, so a stored value outside
                    // the int range would wrap.
                    final int _tmpCourseId = (int) (_stmt.getLong(_columnIndexOfCourseId));
                    final int _tmpLessonId = (int) (_stmt.getLong(_columnIndexOfLessonId));
                    final int _tmpLessonStatus = (int) (_stmt.getLong(_columnIndexOfLessonStatus));
                    // The constructor takes only the three data fields, so the row id is assigned
                    // separately afterwards.
                    _result = new FirstSessionLessonEntity(_tmpCourseId, _tmpLessonId, _tmpLessonStatus);
                    _result.id = (int) (_stmt.getLong(_columnIndexOfId));
                } else {
                    // A null result, not an exception, signals that no lesson matches.
                    _result = null;
                }
                return _result;
            } finally {
                // The finally block runs after the return value is computed, so the statement is
                // closed before the entity or null reaches the caller.
                _stmt.close();
            }
        } catch (Throwable t) {
            // rethrow throws the caught exception without wrapping it, so callers see the original
            // type.
            throw rethrow(t);
        }
    }

    // Throws the given throwable unchecked, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
