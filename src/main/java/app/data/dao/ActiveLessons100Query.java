/*
 * Reads LessonEntity rows with lessonStatus 1 whose courseId is one of the eight listed, and
 * returns them as a list in cursor order. CourseLessonDaoImpl.getAllLessonsPublished runs it
 * read-only through DBUtil.performBlocking, which supplies the connection.
 */
package app.data.dao;

import androidx.sqlite.SQLiteStatement;

import androidx.sqlite.SQLiteConnection;

import entities.LessonEntity;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class ActiveLessons100Query implements Function1 {
    @Override
    public Object invoke(Object source) {
        SQLiteConnection dbConn = (SQLiteConnection) source;
        String query = "SELECT * FROM LessonEntity WHERE lessonStatus = 1 AND (courseId = 100 OR courseId = 106 OR courseId = 107 OR courseId = 109 OR courseId = 110 OR courseId = 133 OR courseId = 138 OR courseId = 139)";
        SQLiteStatement cursor = dbConn.prepare(query);
        try {
            // Columns are found by name once, before the loop, because SELECT * leaves their order
            // to the table definition.
            int cId = androidx.room.util.SQLiteStatementUtil.getColumnIndex(cursor, "courseId");
            int cLesson = androidx.room.util.SQLiteStatementUtil.getColumnIndex(cursor, "lessonId");
            int cStatus = androidx.room.util.SQLiteStatementUtil.getColumnIndex(cursor, "lessonStatus");
            int cHash = androidx.room.util.SQLiteStatementUtil.getColumnIndex(cursor, "id");
            ArrayList lessons = new ArrayList();
            // step returns false after the last row, so when no row matches the result is an empty
            // list.
            while (cursor.step()) {
                LessonEntity lesson = new LessonEntity((int) cursor.getLong(cId), (int) cursor.getLong(cLesson), (int) cursor.getLong(cStatus));
                // The id column goes into id after construction, narrowed to int.
                lesson.id = (int) cursor.getLong(cHash);
                lessons.add(lesson);
            }

            return lessons;
        } finally {
            // Closing in finally frees the statement even when reading a row throws.
            cursor.close();
        }
    }
}
