/*
 * Sets quizScore on the QuizEntity rows matching a quizId; both values are captured at
 * construction and bound when Room calls invoke with a connection.
 */
package app.data.dao;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class QuizScoreUpdate implements Function1 {
    public final int $score;
    public final String $quizId;

    public QuizScoreUpdate(int i, String str) {
        this.$score = i;
        this.$quizId = str;
    }

    @Override
    public final Object invoke(Object _connection) {
        String _sql = "UPDATE QuizEntity SET quizScore = ? WHERE quizId = ?";
        SQLiteStatement _stmt = ((SQLiteConnection) _connection).prepare(_sql);
        try {
            _stmt.bindLong(1, ((long) this.$score));
            // A null quizId is bound as NULL, and since quizId = NULL is never true in SQL, no row
            // is updated then.
            if (this.$quizId == null) {
                _stmt.bindNull(2);
            } else {
                _stmt.bindText(2, this.$quizId);
            }
            _stmt.step();
            Unit unit = Unit.INSTANCE;
            _stmt.close();
            return unit;
        } catch (Throwable th) {
            _stmt.close();
            throw th;
        }
    }
}
