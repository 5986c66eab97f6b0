/*
 * Acts as a function whose behavior is chosen by its kind. Kind 0 queries the connection it
 * receives for all LessonEntity rows with lessonStatus 1 and courseId 800, 806, 807, 809 or 810.
 * Other kinds unbox an Integer argument into a new ValueBox.
 */
package app.data.dao;

import entities.LessonEntity;
import java.util.ArrayList;
import kotlin.jvm.functions.Function1;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import y.ValueBox;

public final class Group800ActiveLessonsQuery implements Function1 {
    public final int kind;

    public Group800ActiveLessonsQuery(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        try {
            // The constructor's kind alone picks the branch, so callers must match the argument
            // type to it or the cast throws ClassCastException.
            switch (this.kind) {
                case 0:
                    SQLiteConnection _connection = (SQLiteConnection) obj;
                    final String _sql = "SELECT * FROM LessonEntity WHERE lessonStatus = 1 AND (courseId = 800 OR courseId = 806 OR courseId = 807 OR courseId = 809 OR courseId = 810)";
                    final SQLiteStatement _stmt = _connection.prepare(_sql);
                    try {
                        // Lookup by column name keeps the read correct for any column order that
                        // SELECT * returns.
                        final int _columnIndexOfCourseId = SQLiteStatementUtil.columnIndexOf(_stmt, "courseId");
                        final int _columnIndexOfLessonId = SQLiteStatementUtil.columnIndexOf(_stmt, "lessonId");
                        final int _columnIndexOfLessonStatus = SQLiteStatementUtil.columnIndexOf(_stmt, "lessonStatus");
                        final int _columnIndexOfId = SQLiteStatementUtil.columnIndexOf(_stmt, "id");
                        ArrayList<LessonEntity> _result = new ArrayList();
                        // Matching rows are added in the order step returns them; no matching row
                        // leaves the list empty.
                        while (_stmt.step()) {
                            final int _tmpCourseId = (int) (_stmt.getLong(_columnIndexOfCourseId));
                            final int _tmpLessonId = (int) (_stmt.getLong(_columnIndexOfLessonId));
                            final int _tmpLessonStatus = (int) (_stmt.getLong(_columnIndexOfLessonStatus));
                            final LessonEntity _item = new LessonEntity(_tmpCourseId, _tmpLessonId, _tmpLessonStatus);
                            // The id is copied onto the item after construction because the
                            // constructor omits it.
                            _item.id = (int) (_stmt.getLong(_columnIndexOfId));
                            _result.add(_item);
                        }
                        return _result;
                    } finally {
                        // The statement is closed on both normal and exceptional exit from the
                        // query branch.
                        _stmt.close();
                    }
                default:
                    // A null Integer throws NullPointerException at intValue.
                    return new ValueBox(((Integer)obj).intValue());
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
