/*
 * Works as a Function1 that does one of two unrelated jobs, chosen by the kind value fixed at
 * construction. With kind 0, invoke takes a SQLiteConnection and runs a fixed SELECT for lessons
 * with lessonStatus 1 in five listed course ids. It returns them as an ArrayList of LessonEntity
 * and closes the statement afterwards. With any other kind, it takes a PackedFloatPairIn and
 * splits its 64-bit value back into a FloatPair.
 */
package app.data.dao;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import androidx.room.util.SQLiteStatementUtil;
import entities.LessonEntity;
import app.geometry.PackedFloatPairIn;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import app.vector.FloatPair;

public final class ActiveLessonsByCourseIdsQuery implements Function1 {
    // 0 runs the lesson query; any other value unpacks a packed float pair
    public final int kind;
    
    public ActiveLessonsByCourseIdsQuery(final int n) {
        this.kind = n;
    }
    
    @Override
    public final Object invoke(final Object o) {
        if (this.kind != 0) {
            final PackedFloatPairIn packedFloatPairIn = (PackedFloatPairIn)o;
            final long packedValue = packedFloatPairIn.packedValue;
            // The high 32 bits become first and the low 32 bits become second, each reread as raw
            // float bits, so 0x3F80000040000000 gives first 1.0f and second 2.0f. The int cast
            // drops the sign-extended top half left by the arithmetic shift.
            return new FloatPair(Float.intBitsToFloat((int)(packedValue >> 32)), Float.intBitsToFloat((int)(packedValue & 0xFFFFFFFFL)));
        }
        final SQLiteConnection databaseConnection = (SQLiteConnection)o;
        final SQLiteStatement statement = databaseConnection.prepare("SELECT * FROM LessonEntity WHERE lessonStatus = 1 AND (courseId = 2600 OR courseId = 2606 OR courseId = 2607 OR courseId = 2609 OR courseId = 2610)");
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
