/*
 * Implements the course DAO by pairing each operation with a small Function1 that does the SQL
 * work on a connection. Writes ask for a writable connection inside a transaction; lookups ask for
 * a read-only connection without one.
 */
package app.data.dao;

import androidx.annotation.NonNull;
import com.weldalio.android.data.database.WeldaLioDatabase;
import kotlin.coroutines.Continuation;
import androidx.room.util.DBUtil;
import entities.CourseEntity;

/**
 * CourseDao backed by the given database; each method hands a Function1 to DBUtil.performSuspending
 * together with the continuation.
 */
public final class ProgressDaoImpl implements CourseDao {
    public final CourseEntityUpsertAdapter __upsertAdapterOfCourseEntity_1;
    public final androidx.room.RoomDatabase __db;

    public ProgressDaoImpl(@NonNull WeldaLioDatabase __db) {
        this.__db = __db;
        new CourseEntityInsertAdapter();
        this.__upsertAdapterOfCourseEntity_1 = new CourseEntityUpsertAdapter();
        new ChallengeItemDeleteAdapter();
        new QuizDeleteAdapter();
    }

    @Override
    public final Object insert(CourseEntity course, Continuation continuation) {
        // false, true: not read-only, run inside a transaction; updateCourse passes the same pair.
        return DBUtil.performSuspending(this.__db, false, true, new CourseTransactionFunction(this, course), continuation);
    }

    @Override
    public final Object findCourseByQuery(Continuation continuation) {
        // true, false: a read-only connection with no transaction, as in findCourseById.
        return DBUtil.performSuspending(this.__db, true, false, new CourseEntityQuery(), continuation);
    }

    @Override
    public final Object insertOrUpdate(CourseEntity course, Continuation continuation) {
        // Delegates to the default method that CourseDao itself supplies, not to a Function1 of
        // this class.
        return CourseDao.super.insertOrUpdate(course, continuation);
    }

    @Override
    public final Object updateCourse(int courseId, int status, Continuation continuation) {
        return DBUtil.performSuspending(this.__db, false, true, new CourseStatusUpdate(courseId, status), continuation);
    }

    @Override
    public final Object findCourseById(int courseId, Continuation continuation) {
        return DBUtil.performSuspending(this.__db, true, false, new CourseByIdQuery(courseId), continuation);
    }
}
