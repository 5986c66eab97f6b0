/*
 * Collects LessonEntity rows with lessonStatus 1 for the five listed course ids into a new list,
 * keeping cursor order. CourseLessonDaoImpl.getLessonsByOrder runs it through
 * DBUtil.performBlocking on a read-only connection.
 */
package app.data.dao;

import androidx.sqlite.SQLiteStatement;

import androidx.sqlite.SQLiteConnection;

import entities.LessonEntity;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class ActiveLessons2300Query implements Function1 {
    @Override
    public Object invoke(Object obj) {
        SQLiteConnection dbConn = (SQLiteConnection) obj;
        SQLiteStatement oStatement = dbConn.prepare("SELECT * FROM LessonEntity WHERE lessonStatus = 1 AND (courseId = 2300 OR courseId = 2306 OR courseId = 2307 OR courseId = 2309 OR courseId = 2310)");
        try {
            // Indexes come from column names rather than positions, because the query selects
            // every column with *.
            int cId = androidx.room.util.SQLiteStatementUtil.getColumnIndex(oStatement, "courseId");
            int cLesson = androidx.room.util.SQLiteStatementUtil.getColumnIndex(oStatement, "lessonId");
            int cStatus = androidx.room.util.SQLiteStatementUtil.getColumnIndex(oStatement, "lessonStatus");
            int cHash = androidx.room.util.SQLiteStatementUtil.getColumnIndex(oStatement, "id");
            ArrayList arrayList = new ArrayList();
            // Each successful step yields one LessonEntity, and zero rows gives an empty list.
            while (oStatement.step()) {
                LessonEntity entity = new LessonEntity((int) oStatement.getLong(cId), (int) oStatement.getLong(cLesson), (int) oStatement.getLong(cStatus));
                // The id column is read into id after construction, because the
                // constructor takes only the other three.
                entity.id = (int) oStatement.getLong(cHash);
                arrayList.add(entity);
            }

            return arrayList;
        } finally {
            // Closing happens in finally, so an exception while mapping rows still releases the
            // statement.
            oStatement.close();
        }
    }
}
