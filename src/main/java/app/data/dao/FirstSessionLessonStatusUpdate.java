/*
 * Holds a status update as a function of a SQLiteConnection. invoke writes the captured
 * lessonStatus to every FirstSessionLessonEntity row whose courseId and lessonId both match, then
 * returns Unit.
 */
package app.data.dao;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class FirstSessionLessonStatusUpdate implements Function1 {
    public final int lessonStatus;
    public final int courseId;
    public final int lessonId;

    public FirstSessionLessonStatusUpdate(int lessonStatus, int courseId, int lessonId) {
        this.lessonStatus = lessonStatus;
        this.courseId = courseId;
        this.lessonId = lessonId;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        try {
            int lessonStatus = this.lessonStatus;
            int courseId = this.courseId;
            int lessonId = this.lessonId;
            SQLiteConnection _connection = (SQLiteConnection) obj;
            final String _sql = "UPDATE FirstSessionLessonEntity SET lessonStatus = ? WHERE courseId = ? AND lessonId=?";
            // The statement is prepared per call and closed in the finally block, even when
            // binding or stepping fails.
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                // The bind order is new status, courseId, then lessonId, matching the placeholders
                // in _sql.
                _stmt.bindLong(_argIndex, lessonStatus);
                _argIndex = 2;
                _stmt.bindLong(_argIndex, courseId);
                _argIndex = 3;
                _stmt.bindLong(_argIndex, lessonId);
                // One step executes the update; a pair that matches no row leaves the table
                // unchanged without an error.
                _stmt.step();
                return Unit.INSTANCE;
            } finally {
                _stmt.close();
            }
        } catch (Throwable t) {
            // rethrow rethrows the original exception unwrapped; the throw keyword only satisfies
            // the compiler.
            throw rethrow(t);
        }
    }

    // Throws the given throwable unchecked, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
