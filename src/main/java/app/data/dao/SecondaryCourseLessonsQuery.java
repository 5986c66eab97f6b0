/*
 * Returns every LessonEntity with lessonStatus 1 whose courseId is one of seven values fixed in
 * the SQL, using the connection passed to invoke.
 */
package app.data.dao;

import java.util.ArrayList;

import entities.LessonEntity;
import kotlin.jvm.functions.Function1;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class SecondaryCourseLessonsQuery implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection it = (SQLiteConnection) obj;
        SQLiteStatement statement = it.prepare("SELECT * FROM LessonEntity WHERE lessonStatus = 1 AND (courseId = 700 OR courseId = 706 OR courseId = 707 OR courseId = 709 OR courseId = 710 OR courseId = 738 OR courseId = 739)");
        try {
            // Column indices are looked up by name once, and a missing column throws.
            int courseIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "courseId");
            int lessonIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lessonId");
            int lessonStatusIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lessonStatus");
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            ArrayList arrayList = new ArrayList();
            // Each stepped row becomes a LessonEntity, with its id assigned after construction and
            // longs narrowed to int; an empty result gives an empty list.
            while (statement.step()) {
                LessonEntity lesson = new LessonEntity((int) statement.getLong(courseIdIndex), (int) statement.getLong(lessonIdIndex), (int) statement.getLong(lessonStatusIndex));
                lesson.id = (int) statement.getLong(idIndex);
                arrayList.add(lesson);
            }
            return arrayList;
        } finally {
            // Closing in finally frees the statement even on an exception.
            statement.close();
        }
    }
}
