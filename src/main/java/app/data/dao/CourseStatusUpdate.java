/*
 * Sets courseStatus on every CourseEntity row with the given courseId. It runs as a block on a
 * Room SQLiteConnection and returns Unit.
 */
package app.data.dao;

import androidx.sqlite.SQLiteStatement;

import androidx.sqlite.SQLiteConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CourseStatusUpdate implements Function1 {
    public final int courseStatus;
    public final int courseId;

    public CourseStatusUpdate(int courseStatus, int courseId) {
        this.courseStatus = courseStatus;
        this.courseId = courseId;
    }

    @Override
    public Object invoke(Object obj) {
        SQLiteConnection dbConn = (SQLiteConnection) obj;
        int status = this.courseStatus;
        int id = this.courseId;

        SQLiteStatement oStatement = dbConn.prepare("UPDATE CourseEntity SET courseStatus = ? WHERE courseId = ?");
        try {
            // Placeholders are bound in order from index 1: the new status first, then the
            // courseId to match.
            oStatement.bindLong(1, status);
            oStatement.bindLong(2, id);
            // A single step performs the update. A courseId with no row leaves the table unchanged
            // without error.
            oStatement.step();
            return Unit.INSTANCE;
        } finally {
            oStatement.close();
        }
    }
}
