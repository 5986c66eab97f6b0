/*
 * Acts as a function whose behavior is chosen by its kind. Kind 0 returns every LessonEntity with
 * lessonStatus 1 in courses 200, 206, 207, 209 or 210, reading them from the argument as a
 * SQLiteConnection. Any other kind takes a PackedFloatPair and splits its 64-bit value into two
 * floats returned as a FloatPair.
 */
package app.data.dao;

import entities.LessonEntity;
import java.util.ArrayList;
import kotlin.jvm.functions.Function1;
import androidx.room.util.SQLiteStatementUtil;
import r3.PackedFloatPair;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import y.FloatPair;

public final class Group200ActiveLessonsQuery implements Function1 {
    public final int kind;

    public Group200ActiveLessonsQuery(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        try {
            // kind is set once in the constructor, so every call on an instance takes the same
            // branch and needs that branch's argument type.
            switch (this.kind) {
                case 0:
                    SQLiteConnection _connection = (SQLiteConnection) obj;
                    final String _sql = "SELECT * FROM LessonEntity WHERE lessonStatus = 1 AND (courseId = 200 OR courseId = 206 OR courseId = 207 OR courseId = 209 OR courseId = 210)";
                    final SQLiteStatement _stmt = _connection.prepare(_sql);
                    try {
                        // Name lookups make the read independent of the column order that SELECT *
                        // produces.
                        final int _columnIndexOfCourseId = SQLiteStatementUtil.columnIndexOf(_stmt, "courseId");
                        final int _columnIndexOfLessonId = SQLiteStatementUtil.columnIndexOf(_stmt, "lessonId");
                        final int _columnIndexOfLessonStatus = SQLiteStatementUtil.columnIndexOf(_stmt, "lessonStatus");
                        final int _columnIndexOfId = SQLiteStatementUtil.columnIndexOf(_stmt, "id");
                        ArrayList<LessonEntity> _result = new ArrayList();
                        // Each row becomes one LessonEntity, appended in step order; an empty
                        // result set gives an empty list.
                        while (_stmt.step()) {
                            final int _tmpCourseId = (int) (_stmt.getLong(_columnIndexOfCourseId));
                            final int _tmpLessonId = (int) (_stmt.getLong(_columnIndexOfLessonId));
                            final int _tmpLessonStatus = (int) (_stmt.getLong(_columnIndexOfLessonStatus));
                            final LessonEntity _item = new LessonEntity(_tmpCourseId, _tmpLessonId, _tmpLessonStatus);
                            // The id column is copied after construction since the constructor
                            // takes three fields.
                            _item.id = (int) (_stmt.getLong(_columnIndexOfId));
                            _result.add(_item);
                        }
                        return _result;
                    } finally {
                        // The statement is closed whether the loop finishes or throws.
                        _stmt.close();
                    }
                default:
                    // For example, a packedValue of 0x3F80000040000000 gives 1.0f from the high
                    // half and 2.0f from the low half; masking with 0xFFFFFFFFL keeps only the low
                    // 32 bits, so the second float does not pick up bits from the first.
                    PackedFloatPair packed = (PackedFloatPair)obj;
                    // High 32 bits hold the first float, low 32 bits the second.
                    return new FloatPair(
                            Float.intBitsToFloat((int) (packed.packedValue >> 32)),
                            Float.intBitsToFloat((int) (packed.packedValue & 0xFFFFFFFFL)));
            }
        } catch (Throwable t) {
            // rethrow lets the original exception escape unchanged, checked or not.
            throw rethrow(t);
        }
    }

    // Throws the given throwable unchecked, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
