/*
 * Acts as a Function1 whose kind picks the job. Kind 0 runs a DELETE on LessonEntity through the
 * given SQLiteConnection and returns Unit. Any other kind packs a FloatPair into a PackedFloatPair
 * long.
 */
package app.data.dao;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.packed.PackedFloatPair;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import app.vector.FloatPair;

public final class LessonDeleteOrConvertTask implements Function1 {
    // 0 deletes a lesson row; any other value packs a float pair into one long
    public final int kind;
    
    public LessonDeleteOrConvertTask(final int n) {
        this.kind = n;
    }
    
    @Override
    public final Object invoke(final Object o) {
        final int kind = this.kind;
        if (kind == 0) {
            final SQLiteConnection databaseConnection = (SQLiteConnection)o;
            final SQLiteStatement statement = databaseConnection.prepare("DELETE FROM LessonEntity WHERE courseId = ? AND lessonId = ?");
            try {
                // Both placeholders get constants, so every call deletes rows with courseId 0 and
                // lessonId 25, whatever the caller holds.
                statement.bindLong(1, 0L);
                statement.bindLong(2, 25L);
                statement.step();
                return Unit.INSTANCE;
            }
            finally {
                statement.close();
            }
        }
        final FloatPair floatPair = (FloatPair)o;
        final long floatToRawIntBits = (long)Float.floatToRawIntBits(floatPair.first);
        // first fills the high 32 bits and masked second fills the low 32, as in
        // ActiveLessonsGroup2Query.
        return new PackedFloatPair(Float.floatToRawIntBits(floatPair.second) & 0xFFFFFFFFL | floatToRawIntBits << 32);
    }
}
