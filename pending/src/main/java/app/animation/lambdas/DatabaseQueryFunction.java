/*
 * Chooses one of two behaviours by the integer fixed at construction: mode 0 tests a UserState,
 * and every other mode runs a fixed lesson query on the given connection and maps each row to a
 * LessonEntity. Any throwable from either branch is rethrown as is through sneakyThrow, so callers
 * can see checked exceptions that invoke never declares.
 */
package app.animation.lambdas;

import dbutil.CursorColumns;
import entities.LessonEntity;
import sqlite.DatabaseConnection;
import sqlite.SqlStatement;
import status.UserState;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class DatabaseQueryFunction implements Function1 {
    /**
     * Set once in the constructor; 0 selects the user-state test and any other value selects the
     * lesson query.
     */
    public final int mode;

    public DatabaseQueryFunction(int i) {
        this.mode = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        try {
            boolean result = false;
            switch (this.mode) {
                case 0:
                    UserState userState = (UserState)obj;
                    // True when there is no state or its status is anything but 2; e.g. status 1
                    // gives true and status 2 gives false.
                    if (userState == null || userState.status != 2) {
                        result = true;
                    }
                    return result;
                default:
                    DatabaseConnection it = (DatabaseConnection)obj;
                    SqlStatement sqlStatement = it.prepare("SELECT * FROM LessonEntity WHERE lessonStatus = 1 AND (courseId = 2000 OR courseId = 2006 OR courseId = 2007 OR courseId = 2009 OR courseId = 2010)");
                    try {
                        // Column positions are looked up by name once, before the row loop, and a
                        // missing column throws before any row is read.
                        int columnIndexOrThrow = CursorColumns.getColumnIndexOrThrow(sqlStatement, "courseId");
                        int columnIndexOrThrow_2 = CursorColumns.getColumnIndexOrThrow(sqlStatement, "lessonId");
                        int columnIndexOrThrow_3 = CursorColumns.getColumnIndexOrThrow(sqlStatement, "lessonStatus");
                        int columnIndexOrThrow_4 = CursorColumns.getColumnIndexOrThrow(sqlStatement, "id");
                        ArrayList arrayList = new ArrayList();
                        while (sqlStatement.step()) {
                            // Each integer column is read as a long and narrowed to int, so a
                            // value outside the int range wraps around.
                            LessonEntity lessonEntity = new LessonEntity((int)sqlStatement.getLong(columnIndexOrThrow), (int)sqlStatement.getLong(columnIndexOrThrow_2), (int)sqlStatement.getLong(columnIndexOrThrow_3));
                            // The id column goes into cachedHash after construction instead of
                            // through the constructor.
                            lessonEntity.cachedHash = (int)sqlStatement.getLong(columnIndexOrThrow_4);
                            arrayList.add(lessonEntity);
                        }
                        // A query with no matching rows returns an empty list, not null.
                        return arrayList;
                    } finally {
                        // Runs on both normal return and exception, so the statement is closed
                        // whether or not row mapping succeeds.
                        sqlStatement.close();
                    }
            }
        } catch (Throwable undeclared) {
            // Writing throw in front of the call satisfies the compiler; sneakyThrow itself never
            // returns normally.
            throw sneakyThrow(undeclared);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
