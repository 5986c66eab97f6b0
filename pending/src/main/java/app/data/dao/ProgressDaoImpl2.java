package app.data.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import com.weldalio.android.data.database.WeldaLioDatabase;

import app.quizzes.CloseCoroutine;
import app.ui.holders.MultiActionCallback;
import entities.QuizEntity;
import roomutil.RoomDbUtil;

/**
 * QuizDao over the given database. Writes go through insertionAdapter, the replace variant.
 */
public final class ProgressDaoImpl2 implements QuizDao {
    public final RoomDatabase database;
    public final QuizReplaceInsertAdapter insertionAdapter;

    public ProgressDaoImpl2(@NonNull WeldaLioDatabase database) {
        this.database = database;
        new QuizAbortInsertAdapter();
        this.insertionAdapter = new QuizReplaceInsertAdapter();
        new CourseEntityAdapter();
        new QuizEntityAdapter();
    }

    @Override
    public final Object getQuizzes(QuizEntity quiz, CloseCoroutine closeCoroutine) {
        // Delegates to the static QuizDao implementation, passing this DAO so it can call the
        // other methods.
        return QuizDao.getQuizzesImpl(this, quiz, closeCoroutine);
    }

    @Override
    public final Object insertQuizzes(QuizEntity quiz, CloseCoroutine closeCoroutine) {
        return RoomDbUtil.performSuspending(database, new QuizInsertTransaction(this, quiz), closeCoroutine, false, true);
    }

    @Override
    public final QuizEntity findQuizByName(String quizName) {
        // Returns the entity directly rather than through a continuation, so the result is
        // available when the call returns.
        MultiActionCallback query = new MultiActionCallback(2, quizName);
        return (QuizEntity) RoomDbUtil.performBlocking(database, true, false, query);
    }

    @Override
    public final Object updateQuizScore(String id, int score, CloseCoroutine closeCoroutine) {
        // Same flag pair as insertQuizzes; the lookup passes its flags to a different helper.
        return RoomDbUtil.performSuspending(database, new QuizScoreUpdate(score, id), closeCoroutine, false, true);
    }
}
