/*
 * Works as a Function1 whose kind field, set in the constructor, selects one of two jobs. With
 * kind 0, invoke reads lessons with lessonStatus 1 in a fixed list of eight course ids from the
 * given SQLiteConnection. It returns them as an ArrayList of LessonEntity and closes the statement
 * in finally. With any other kind, it packs a FloatPair into one long inside a LongWrapper, the
 * inverse of the split done in ActiveLessonsQuery.
 */
package app.data.dao;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import androidx.room.util.SQLiteStatementUtil;
import entities.LessonEntity;
import app.geometry.LongWrapper;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import app.vector.FloatPair;

public final class ActiveLessonsGroup2Query implements Function1 {
    // 0 runs the lesson query; any other value packs a float pair into one long
    public final int kind;
    
    public ActiveLessonsGroup2Query(final int n) {
        this.kind = n;
    }
    
    @Override
    public final Object invoke(final Object o) {
        if (this.kind != 0) {
            final FloatPair floatPair = (FloatPair)o;
            final long floatToRawIntBits = (long)Float.floatToRawIntBits(floatPair.first);
            // second is masked to its low 32 bits because widening a negative int sign-extends:
            // -1.0f has bits 0xBF800000, which would become 0xFFFFFFFFBF800000 and overwrite
            // first's half. With first 1.0f and second 2.0f the packed value is
            // 0x3F80000040000000.
            return new LongWrapper(Float.floatToRawIntBits(floatPair.second) & 0xFFFFFFFFL | floatToRawIntBits << 32);
        }
        final SQLiteConnection databaseConnection = (SQLiteConnection)o;
        final SQLiteStatement statement = databaseConnection.prepare("SELECT * FROM LessonEntity WHERE lessonStatus = 1 AND (courseId = 300 OR courseId = 306 OR courseId = 307 OR courseId = 309 OR courseId = 310 OR courseId = 333 OR courseId = 338 OR courseId = 339)");
        try {
            final int courseIdIndex = SQLiteStatementUtil.getColumnIndex(statement, "courseId");
            final int lessonIdIndex = SQLiteStatementUtil.getColumnIndex(statement, "lessonId");
            final int lessonStatusIndex = SQLiteStatementUtil.getColumnIndex(statement, "lessonStatus");
            final int idIndex = SQLiteStatementUtil.getColumnIndex(statement, "id");
            final ArrayList list = new ArrayList();
            while (statement.step()) {
                final int courseId = (int)statement.getLong(courseIdIndex);
                final int lessonId = (int)statement.getLong(lessonIdIndex);
                final int lessonStatus = (int)statement.getLong(lessonStatusIndex);
                final LessonEntity lessonEntity = new LessonEntity(courseId, lessonId, lessonStatus);
                lessonEntity.id = (int)statement.getLong(idIndex);
                list.add(lessonEntity);
            }
            return list;
        }
        finally {
            statement.close();
        }
    }
}
