/*
 * Runs a fixed lesson query on a SQLite connection and maps each row to a LessonEntity. In mode 0
 * it instead returns Unit. The no-argument constructor selects the query mode, and the
 * two-argument one ignores its arguments and selects mode 0. Any throwable raised inside is
 * rethrown unchanged through sneakyThrow.
 */
package lists;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import androidx.room.util.SQLiteStatementUtil;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import entities.LessonEntity;

public final class LessonQueryAction implements Function1 {
    public final int mode;

    public LessonQueryAction() {
        this.mode = 1;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.mode) {
                case 0:
                    Object result = obj;
                    return Unit.INSTANCE;
                default:
                    SQLiteConnection db = (SQLiteConnection) obj;
                    // Selects lessons with lessonStatus 1 whose courseId is in a fixed list;
                    // nothing is bound, so no parameters are needed.
                    SQLiteStatement statement = db.prepare("SELECT * FROM LessonEntity WHERE lessonStatus = 1 AND (courseId = 2700 OR courseId = 2706 OR courseId = 2707 OR courseId = 2709 OR courseId = 2710 OR courseId = 2733 OR courseId = 2738 OR courseId = 2739)");
                    try {
                        // Column indexes are looked up by name once, before any row is stepped.
                        int courseIdColumn = SQLiteStatementUtil.getColumnIndex(statement, "courseId");
                        int lessonIdColumn = SQLiteStatementUtil.getColumnIndex(statement, "lessonId");
                        int statusColumn = SQLiteStatementUtil.getColumnIndex(statement, "lessonStatus");
                        int idColumn = SQLiteStatementUtil.getColumnIndex(statement, "id");
                        ArrayList arrayList = new ArrayList();
                        while (statement.step()) {
                            // Each column is read as a long and narrowed to int.
                            int courseId = (int) statement.getLong(courseIdColumn);
                            int lessonId = (int) statement.getLong(lessonIdColumn);
                            int status = (int) statement.getLong(statusColumn);
                            LessonEntity lessonEntity = new LessonEntity(courseId, lessonId, status);
                            // The id is set after construction because the constructor takes only
                            // course, lesson and status.
                            lessonEntity.id = (int) statement.getLong(idColumn);
                            arrayList.add(lessonEntity);
                        }
                        return arrayList;
                    } finally {
                        // Runs even when a read throws, so the statement is closed on every path
                        // out of the loop.
                        statement.close();
                    }
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable, checked or not, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Both arguments are ignored; only the mode is set.
     */
    public LessonQueryAction(int i, Object itemClickCallback) {
        this.mode = 0;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
