/*
 * Acts as a function whose behavior is chosen by the kind it was built with. Kind 0 treats the
 * argument as a SQLiteConnection and returns every LessonEntity with lessonStatus 1 in courses
 * 1000, 1006, 1007, 1009 or 1010. Any other kind treats the argument as a ValueBox and returns its
 * value narrowed to an Integer.
 */
package app.data.dao;

import entities.LessonEntity;
import java.util.ArrayList;
import kotlin.jvm.functions.Function1;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import y.ValueBox;

public final class Group1000ActiveLessonsQuery implements Function1 {
    public final int kind;

    public Group1000ActiveLessonsQuery(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        try {
            // kind is fixed at construction, so each instance always takes one branch and must be
            // given that branch's argument type; otherwise the cast throws ClassCastException.
            switch (this.kind) {
                case 0:
                    SQLiteConnection _connection = (SQLiteConnection) obj;
                    final String _sql = "SELECT * FROM LessonEntity WHERE lessonStatus = 1 AND (courseId = 1000 OR courseId = 1006 OR courseId = 1007 OR courseId = 1009 OR courseId = 1010)";
                    final SQLiteStatement _stmt = _connection.prepare(_sql);
                    try {
                        // Columns are looked up by name because SELECT * returns them in table
                        // order.
                        final int _columnIndexOfCourseId = SQLiteStatementUtil.columnIndexOf(_stmt, "courseId");
                        final int _columnIndexOfLessonId = SQLiteStatementUtil.columnIndexOf(_stmt, "lessonId");
                        final int _columnIndexOfLessonStatus = SQLiteStatementUtil.columnIndexOf(_stmt, "lessonStatus");
                        final int _columnIndexOfId = SQLiteStatementUtil.columnIndexOf(_stmt, "id");
                        ArrayList<LessonEntity> _result = new ArrayList();
                        // Each matching row is appended in the order step returns it; no match
                        // gives an empty list, never null.
                        while (_stmt.step()) {
                            final int _tmpCourseId = (int) (_stmt.getLong(_columnIndexOfCourseId));
                            final int _tmpLessonId = (int) (_stmt.getLong(_columnIndexOfLessonId));
                            final int _tmpLessonStatus = (int) (_stmt.getLong(_columnIndexOfLessonStatus));
                            final LessonEntity _item = new LessonEntity(_tmpCourseId, _tmpLessonId, _tmpLessonStatus);
                            // The row id is set after construction because the LessonEntity
                            // constructor takes only three fields.
                            _item.id = (int) (_stmt.getLong(_columnIndexOfId));
                            _result.add(_item);
                        }
                        return _result;
                    } finally {
                        // The statement is closed before the list is returned or an exception
                        // leaves the case.
                        _stmt.close();
                    }
                default:
                    // An int cast is applied to the boxed value before it is wrapped as an
                    // Integer.
                    return Integer.valueOf((int) ((ValueBox)obj).value);
            }
        } catch (Throwable t) {
            // rethrow passes the original exception through without wrapping it.
            throw rethrow(t);
        }
    }

    // Throws the given throwable unchecked, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
