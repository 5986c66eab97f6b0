package lists;

import database.DatabaseConnection;
import database.SqlStatement;

import dbutil.StatementUtils;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import entities.LessonEntity;

import slots.SubscriptionInfoInteractor;

/**
 * The no-argument constructor selects mode 1, which queries lessons. Mode 0 ignores its argument
 * and returns Unit.
 */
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
                    SubscriptionInfoInteractor.Result result = (SubscriptionInfoInteractor.Result) obj;
                    return Unit.INSTANCE;
                default:
                    DatabaseConnection db = (DatabaseConnection) obj;
                    // Matches only lessonStatus 1 within a fixed set of eight course IDs. If no
                    // row matches, an empty list is returned.
                    SqlStatement statement = db.prepare("SELECT * FROM LessonEntity WHERE lessonStatus = 1 AND (courseId = 2700 OR courseId = 2706 OR courseId = 2707 OR courseId = 2709 OR courseId = 2710 OR courseId = 2733 OR courseId = 2738 OR courseId = 2739)");
                    try {
                        // Column positions are looked up by name once, before any row is stepped.
                        int courseIdColumn = StatementUtils.columnIndex(statement, "courseId");
                        int lessonIdColumn = StatementUtils.columnIndex(statement, "lessonId");
                        int statusColumn = StatementUtils.columnIndex(statement, "lessonStatus");
                        int idColumn = StatementUtils.columnIndex(statement, "id");
                        ArrayList arrayList = new ArrayList();
                        while (statement.step()) {
                            // Values are read as long and narrowed to int, so a value outside the
                            // int range wraps.
                            int courseId = (int) statement.getLong(courseIdColumn);
                            int lessonId = (int) statement.getLong(lessonIdColumn);
                            int status = (int) statement.getLong(statusColumn);
                            LessonEntity lessonEntity = new LessonEntity(courseId, lessonId, status);
                            // The id is not a constructor argument and is set after construction.
                            lessonEntity.id = (int) statement.getLong(idColumn);
                            arrayList.add(lessonEntity);
                        }
                        return arrayList;
                    } finally {
                        // The statement is closed whether stepping finishes or throws.
                        statement.close();
                    }
            }
        } catch (Throwable thrown) {
            // Any Throwable, including checked database exceptions, propagates unwrapped and
            // undeclared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Both arguments are ignored; this constructor only selects mode 0.
     */
    public LessonQueryAction(int i, ItemClickCallback itemClickCallback) {
        this.mode = 0;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
