/*
 * Looks up one CourseEntity by courseId on a given SQLite connection and returns it, or null when
 * no row matches.
 */
package app.data.dao;

import entities.CourseEntity;
import kotlin.jvm.functions.Function1;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class CourseByIdQuery implements Function1 {
    public final int courseId;

    public CourseByIdQuery(int courseId) {
        this.courseId = courseId;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection it = (SQLiteConnection) obj;
        SQLiteStatement statement = it.prepare("SELECT * FROM CourseEntity WHERE courseId = ?");
        try {
            statement.bindLong(1, (long) this.courseId);
            // Column positions are resolved by name once, and a missing column throws instead of
            // reading the wrong field.
            int courseIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "courseId");
            int courseStatusIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "courseStatus");
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            CourseEntity courseEntity = null;
            // Only the first matching row is read, so any further rows are ignored.
            if (statement.step()) {
                courseEntity = new CourseEntity((int) statement.getLong(courseIdIndex), (int) statement.getLong(courseStatusIndex));
                // id is set after construction because the constructor takes only courseId and
                // status; each long is narrowed to int.
                courseEntity.id = (int) statement.getLong(idIndex);
            }
            return courseEntity;
        } finally {
            statement.close();
        }
    }
}
