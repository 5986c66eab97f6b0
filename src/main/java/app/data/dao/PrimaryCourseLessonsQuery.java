/*
 * Returns every LessonEntity with lessonStatus 1 whose courseId is one of 31 values fixed in the
 * SQL, read through the connection passed to invoke.
 */
package app.data.dao;

import java.util.ArrayList;

import entities.LessonEntity;
import kotlin.jvm.functions.Function1;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class PrimaryCourseLessonsQuery implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection it = (SQLiteConnection) obj;
        // There is no ORDER BY, so list order is whatever SQLite yields; the course set lives only
        // in this string, so changing it means editing the query.
        SQLiteStatement statement = it.prepare("SELECT * FROM LessonEntity WHERE lessonStatus = 1 AND (courseId = 0 OR courseId = 7 OR courseId = 9 OR courseId = 6 OR courseId = 22 OR courseId = 10 OR courseId = 16 OR courseId = 17 OR courseId = 18 OR courseId = 19 OR courseId = 23 OR courseId = 24 OR courseId = 25 OR courseId = 26 OR courseId = 27 OR courseId = 28 OR courseId = 29 OR courseId = 30 OR courseId = 20 OR courseId = 21 OR courseId = 32 OR courseId = 15 OR courseId = 34 OR courseId = 35 OR courseId = 36 OR courseId = 42 OR courseId = 41 OR courseId = 40 OR courseId = 37 OR courseId = 38 OR courseId = 39)");
        try {
            // Column positions are resolved by name before stepping, and a missing column throws.
            int courseIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "courseId");
            int lessonIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lessonId");
            int lessonStatusIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lessonStatus");
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            ArrayList arrayList = new ArrayList();
            // Each row becomes one LessonEntity with id set after construction; with no matching
            // rows the result is an empty list.
            while (statement.step()) {
                LessonEntity lesson = new LessonEntity((int) statement.getLong(courseIdIndex), (int) statement.getLong(lessonIdIndex), (int) statement.getLong(lessonStatusIndex));
                lesson.id = (int) statement.getLong(idIndex);
                arrayList.add(lesson);
            }
            return arrayList;
        } finally {
            // The statement is closed on both normal return and exception.
            statement.close();
        }
    }
}
