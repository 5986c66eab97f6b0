/*
 * Holds two unrelated bodies, chosen by the caseIndex fixed at construction. Case 0 treats the
 * argument as a SQLite connection and returns every LessonEntity with lessonStatus 1 in five fixed
 * courseIds. Any other index treats it as a FloatPair and returns both rounded components packed
 * into one PackedIntPair.
 */
package app.data.dao;

import java.util.ArrayList;

import entities.LessonEntity;
import kotlin.jvm.functions.Function1;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import geometry.FloatPair;
import units.PackedIntPair;

public final class LessonQueryDispatcher implements Function1 {

    public final int caseIndex;

    public LessonQueryDispatcher(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                SQLiteConnection databaseConnection = (SQLiteConnection) obj;
                SQLiteStatement statement = databaseConnection.prepare("SELECT * FROM LessonEntity WHERE lessonStatus = 1 AND (courseId = 1200 OR courseId = 1206 OR courseId = 1207 OR courseId = 1209 OR courseId = 1210)");
                try {
                    // Columns are resolved by name before stepping, so a missing column throws.
                    int courseIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "courseId");
                    int lessonIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lessonId");
                    int lessonStatusIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lessonStatus");
                    int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                    // An empty result gives an empty list, not null, and each row's id is set
                    // after construction.
                    ArrayList arrayList = new ArrayList();
                    while (statement.step()) {
                        LessonEntity lesson = new LessonEntity((int) statement.getLong(courseIdIndex), (int) statement.getLong(lessonIdIndex), (int) statement.getLong(lessonStatusIndex));
                        lesson.id = (int) statement.getLong(idIndex);
                        arrayList.add(lesson);
                    }
                    return arrayList;
                } finally {
                    // Closing in finally releases the statement even when a lookup or step throws.
                    statement.close();
                }
            default:
                FloatPair it = (FloatPair) obj;
                // Example: 1.6 and -2.4 round to 2 and -2; 2 shifted left by 32 is 0x200000000,
                // and masking -2 to 0xFFFFFFFE keeps its sign bits out of the high half, giving
                // 0x2FFFFFFFE.
                long j = 32;
                // Rounds both components and packs them into the high and low 32 bits of one long
                long round = (((long) Math.round(it.first)) << j) | (4294967295L & ((long) Math.round(it.second)));
                return new PackedIntPair(round);
        }
    }
}
