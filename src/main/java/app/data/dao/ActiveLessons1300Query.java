/*
 * Returns the LessonEntity rows with lessonStatus 1 and a courseId among the five listed, one
 * object per row in cursor order. CourseLessonDaoImpl.getLessonsByDate hands it to
 * DBUtil.performBlocking as a read-only block.
 */
package app.data.dao;

import androidx.sqlite.SQLiteStatement;

import androidx.sqlite.SQLiteConnection;

import entities.LessonEntity;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class ActiveLessons1300Query implements Function1 {
    @Override
    public Object invoke(Object obj) {
        SQLiteConnection dbConn = (SQLiteConnection) obj;
        SQLiteStatement oStatement = dbConn.prepare("SELECT * FROM LessonEntity WHERE lessonStatus = 1 AND (courseId = 1300 OR courseId = 1306 OR courseId = 1307 OR courseId = 1309 OR courseId = 1310)");
        try {
            // Each column index is looked up by name a single time, so the loop reads by position.
            int cId = androidx.room.util.SQLiteStatementUtil.getColumnIndex(oStatement, "courseId");
            int cLesson = androidx.room.util.SQLiteStatementUtil.getColumnIndex(oStatement, "lessonId");
            int cStatus = androidx.room.util.SQLiteStatementUtil.getColumnIndex(oStatement, "lessonStatus");
            int cHash = androidx.room.util.SQLiteStatementUtil.getColumnIndex(oStatement, "id");
            ArrayList arrayList = new ArrayList();
            // A result with no rows skips the loop and yields an empty list.
            while (oStatement.step()) {
                LessonEntity entity = new LessonEntity((int) oStatement.getLong(cId), (int) oStatement.getLong(cLesson), (int) oStatement.getLong(cStatus));
                // id takes the id column after construction. All values are narrowed from
                // long to int.
                entity.id = (int) oStatement.getLong(cHash);
                arrayList.add(entity);
            }

            return arrayList;
        } finally {
            // Runs on both the normal return and any exception, so the statement is always
            // released.
            oStatement.close();
        }
    }
}
