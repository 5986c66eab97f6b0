/*
 * Acts as a function whose behavior is chosen by its kind. Kind 0 uses the argument as a
 * SQLiteConnection and returns every LessonEntity with lessonStatus 1 in courses 400, 406, 407,
 * 409 or 410. Any other kind unboxes a Float argument into a new ValueBox.
 */
package app.data.dao;

import entities.LessonEntity;
import java.util.ArrayList;
import kotlin.jvm.functions.Function1;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import y.ValueBox;

public final class Group400ActiveLessonsQuery implements Function1 {
    public final int kind;

    public Group400ActiveLessonsQuery(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        try {
            // Because kind never changes after construction, each instance always expects the same
            // argument type, and a different type fails the cast.
            switch (this.kind) {
                case 0:
                    SQLiteConnection _connection = (SQLiteConnection) obj;
                    final String _sql = "SELECT * FROM LessonEntity WHERE lessonStatus = 1 AND (courseId = 400 OR courseId = 406 OR courseId = 407 OR courseId = 409 OR courseId = 410)";
                    final SQLiteStatement _stmt = _connection.prepare(_sql);
                    try {
                        // Columns are found by name so the read works whatever order SELECT *
                        // returns them in.
                        final int _columnIndexOfCourseId = SQLiteStatementUtil.columnIndexOf(_stmt, "courseId");
                        final int _columnIndexOfLessonId = SQLiteStatementUtil.columnIndexOf(_stmt, "lessonId");
                        final int _columnIndexOfLessonStatus = SQLiteStatementUtil.columnIndexOf(_stmt, "lessonStatus");
                        final int _columnIndexOfId = SQLiteStatementUtil.columnIndexOf(_stmt, "id");
                        ArrayList<LessonEntity> _result = new ArrayList();
                        // Every matching row is added in step order; with no matches, the caller
                        // gets an empty list.
                        while (_stmt.step()) {
                            final int _tmpCourseId = (int) (_stmt.getLong(_columnIndexOfCourseId));
                            final int _tmpLessonId = (int) (_stmt.getLong(_columnIndexOfLessonId));
                            final int _tmpLessonStatus = (int) (_stmt.getLong(_columnIndexOfLessonStatus));
                            final LessonEntity _item = new LessonEntity(_tmpCourseId, _tmpLessonId, _tmpLessonStatus);
                            // id is not a constructor parameter, so it is set on the item
                            // afterwards.
                            _item.id = (int) (_stmt.getLong(_columnIndexOfId));
                            _result.add(_item);
                        }
                        return _result;
                    } finally {
                        // Closing in finally releases the statement on both the normal return and
                        // an exception.
                        _stmt.close();
                    }
                default:
                    // A null Float throws NullPointerException at floatValue.
                    return new ValueBox(((Float)obj).floatValue());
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
