/*
 * Gives Room the SQL and bindings for writing one QuizEntity with INSERT OR REPLACE: a row that
 * conflicts on a unique constraint is removed and this one is inserted in its place.
 */
package app.data.dao;

import androidx.annotation.NonNull;
import entities.QuizEntity;
import androidx.sqlite.SQLiteStatement;

public final class QuizEntityReplaceAdapter extends androidx.room.EntityInsertAdapter {
    public QuizEntityReplaceAdapter() {
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `QuizEntity` (`quizId`,`quizScore`,`quizStatus`,`id`) VALUES (?,?,?,nullif(?, 0))";
    }

    @Override
    public final void bind(@NonNull SQLiteStatement statement, @NonNull Object o) {
        QuizEntity entity = (QuizEntity) o;
        String str = entity.quizId;
        // quizId is the only reference field, so it alone needs a null check; null is bound as SQL
        // NULL.
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindText(1, str);
        }
        statement.bindLong(2, (long) entity.quizScore);
        statement.bindLong(3, (long) entity.quizStatus);
        statement.bindLong(4, (long) entity.id);
    }
}
