/*
 * Combines two jobs in one Function1, picked by the kind field. With kind 0, invoke returns every
 * LessonEntity row whose lessonStatus is 1, across all courses, as an ArrayList read from the
 * given SQLiteConnection. With any other kind, it turns a LongWrapper back into a FloatPair,
 * undoing the packing in ActiveLessonsGroup2Query.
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

public final class ActiveLessonsQuery implements Function1 {
    // 0 runs the lesson query; any other value unpacks a packed float pair
    public final int kind;
    
    public ActiveLessonsQuery(final int n) {
        this.kind = n;
    }
    
    @Override
    public final Object invoke(final Object o) {
        if (this.kind != 0) {
            final LongWrapper longWrapper = (LongWrapper)o;
            final long packedValue = longWrapper.packedValue;
            // The arithmetic shift moves first's bits into the low half and the int cast discards
            // the sign-extended top. The mask keeps only second's bits, so 0x3F80000040000000
            // comes back as FloatPair(1.0f, 2.0f).
            return new FloatPair(Float.intBitsToFloat((int)(packedValue >> 32)), Float.intBitsToFloat((int)(packedValue & 0xFFFFFFFFL)));
        }
        final SQLiteConnection databaseConnection = (SQLiteConnection)o;
        final SQLiteStatement statement = databaseConnection.prepare("SELECT * FROM LessonEntity WHERE lessonStatus = 1");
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
