/*
 * Updates lessonStatus for the LessonEntity rows matching a course id and lesson id, all three
 * values captured at construction, and returns Unit once the statement has stepped.
 */
package app.data.dao;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class LessonStatusUpdate implements Function1 {
    public final int $status;
    public final int $courseId;
    public final int $lessonId;
    
    public LessonStatusUpdate(final int status, final int courseId, final int lessonId) {
        this.$status = status;
        this.$courseId = courseId;
        this.$lessonId = lessonId;
    }
    
    @Override
    public final Object invoke(final Object o) {
        final int $status = this.$status;
        final int $courseId = this.$courseId;
        final int $lessonId = this.$lessonId;
        final SQLiteConnection databaseConnection = (SQLiteConnection)o;
        final SQLiteStatement statement = databaseConnection.prepare("UPDATE LessonEntity SET lessonStatus = ? WHERE courseId = ? AND lessonId=?");
        try {
            // Bind positions follow the SQL text: status first, then courseId, then lessonId. A
            // pair with no row leaves the table unchanged and still returns Unit.
            statement.bindLong(1, (long)$status);
            statement.bindLong(2, (long)$courseId);
            statement.bindLong(3, (long)$lessonId);
            statement.step();
            return Unit.INSTANCE;
        }
        finally {
            statement.close();
        }
    }
}
