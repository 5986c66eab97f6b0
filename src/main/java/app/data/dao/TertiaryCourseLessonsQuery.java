/*
 * Returns every LessonEntity with lessonStatus 1 whose courseId is one of five values fixed in the
 * SQL, read through the connection passed to invoke.
 */
package app.data.dao;

import java.util.ArrayList;

import entities.LessonEntity;
import kotlin.jvm.functions.Function1;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class TertiaryCourseLessonsQuery implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection it = (SQLiteConnection) obj;
        SQLiteStatement statement = it.prepare("SELECT * FROM LessonEntity WHERE lessonStatus = 1 AND (courseId = 2200 OR courseId = 2206 OR courseId = 2207 OR courseId = 2209 OR courseId = 2210)");
        try {
            // Indices are resolved by column name before the loop, so a missing column throws.
            int courseIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "courseId");
            int lessonIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lessonId");
            int lessonStatusIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lessonStatus");
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            ArrayList arrayList = new ArrayList();
            // The list follows SQLite's row order because there is no ORDER BY; the id is set
            // after construction, and no matches give an empty list.
            while (statement.step()) {
                LessonEntity lesson = new LessonEntity((int) statement.getLong(courseIdIndex), (int) statement.getLong(lessonIdIndex), (int) statement.getLong(lessonStatusIndex));
                lesson.id = (int) statement.getLong(idIndex);
                arrayList.add(lesson);
            }
            return arrayList;
        } finally {
            // The statement is closed whether the method returns or throws.
            statement.close();
        }
    }
}
