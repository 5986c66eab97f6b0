package app.data.dao;

import entities.QuizEntity;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;

/**
 * Runs the DAO's quiz insert adapter on the connection it is given and returns Unit.
 */
public final class QuizInsertTransaction implements Function1 {
    public final ProgressDaoImpl2 dao;
    public final QuizEntity $quiz;

    public QuizInsertTransaction(ProgressDaoImpl2 progressDaoImpl2, QuizEntity quizEntity) {
        this.dao = progressDaoImpl2;
        this.$quiz = quizEntity;
    }

    @Override
    public final Object invoke(Object _connection) {
        this.dao.insertionAdapter.insert((SQLiteConnection) _connection, this.$quiz);
        return kotlin.Unit.INSTANCE;
    }
}
