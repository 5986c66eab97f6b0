/*
 * Implements QuizDao over a RoomDatabase. insertQuizzes and updateQuizScore run through
 * DBUtil.performSuspending as non-read-only work inside a transaction, while findQuizByName runs
 * as a blocking read-only call without one; insertQuiz goes to the interface's default method.
 * Each database call wraps its arguments in a small function object that does the SQL work.
 */
package app.data.dao;

import kotlin.coroutines.Continuation;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import com.weldalio.android.data.database.WeldaLioDatabase;

import entities.QuizEntity;
import androidx.room.util.DBUtil;

public final class ProgressDaoImpl2 implements QuizDao {
    public final RoomDatabase database;
    public final QuizEntityReplaceAdapter insertionAdapter;

    /**
     * Of the four adapter objects created here, only the QuizEntityReplaceAdapter is stored.
     */
    public ProgressDaoImpl2(@NonNull WeldaLioDatabase database) {
        this.database = database;
        new QuizEntityInsertAdapter();
        this.insertionAdapter = new QuizEntityReplaceAdapter();
        new CourseEntityAdapter();
        new QuizEntityAdapter();
    }

    @Override
    public final Object insertQuiz(QuizEntity quiz, Continuation closeCoroutine) {
        return QuizDao.super.insertQuiz(quiz, closeCoroutine);
    }

    @Override
    public final Object insertQuizzes(QuizEntity quiz, Continuation closeCoroutine) {
        return DBUtil.performSuspending(database, false, true, new QuizInsertTransaction(this, quiz), closeCoroutine);
    }

    @Override
    public final QuizEntity findQuizByName(String quizName) {
        QuizByIdQuery query = new QuizByIdQuery(quizName);
        // Blocks the calling thread until the query finishes; the result is cast to QuizEntity.
        return (QuizEntity) DBUtil.performBlocking(database, true, false, query);
    }

    @Override
    public final Object updateQuizScore(String id, int score, Continuation closeCoroutine) {
        return DBUtil.performSuspending(database, false, true, new QuizScoreUpdate(score, id), closeCoroutine);
    }
}
