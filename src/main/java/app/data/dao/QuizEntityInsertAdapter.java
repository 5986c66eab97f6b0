/*
 * Gives Room the SQL and parameter bindings for inserting one QuizEntity, aborting with an error
 * if the row breaks a table constraint.
 */
package app.data.dao;

import androidx.annotation.NonNull;
import entities.QuizEntity;
import androidx.sqlite.SQLiteStatement;

public final class QuizEntityInsertAdapter extends androidx.room.EntityInsertAdapter {
    public QuizEntityInsertAdapter() {
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "INSERT OR ABORT INTO `QuizEntity` (`quizId`,`quizScore`,`quizStatus`,`id`) VALUES (?,?,?,nullif(?, 0))";
    }

    @Override
    public final void bind(@NonNull SQLiteStatement statement, @NonNull Object o) {
        QuizEntity entity = (QuizEntity) o;
        String str = entity.quizId;
        // A null quizId is bound as SQL NULL rather than text; an id of 0 is later made NULL by
        // nullif in the SQL.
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
