package app.data.dao;

import androidx.annotation.NonNull;
import app.converter.CourseMapBuildContinuation;
import com.weldalio.android.data.database.WeldaLioDatabase;
import kotlin.coroutines.Continuation;
import dbutil.RoomDbUtil;
import entities.CourseEntity;

/**
 * CourseDao backed by the given database; each method hands a Function1 to RoomDbUtil.execute
 * together with the continuation.
 */
public final class ProgressDaoImpl implements CourseDao {
    public final CourseEntityUpsertAdapter __upsertAdapterOfCourseEntity_1;
    public final androidx.room.f0_2 __db;

    public ProgressDaoImpl(@NonNull WeldaLioDatabase __db) {
        this.__db = __db;
        new CourseEntityInsertAdapter();
        this.__upsertAdapterOfCourseEntity_1 = new CourseEntityUpsertAdapter();
        new ChallengeItemDeleteAdapter();
        new QuizDeleteAdapter();
    }

    @Override
    public final Object insert(CourseEntity course, CourseDaoContinuation continuation) {
        // Writes pass false, true as the last two arguments and reads pass true, false; keep that
        // pairing for new methods.
        return RoomDbUtil.execute(this.__db, new CourseTransactionFunction(this, course), continuation, false, true);
    }

    @Override
    public final Object findCourseByQuery(CourseMapBuildContinuation continuation) {
        return RoomDbUtil.execute(this.__db, new CourseEntityQuery(), continuation, true, false);
    }

    @Override
    public final Object insertOrUpdate(CourseEntity course, Continuation continuation) {
        // Delegates to the shared implementation in CourseDao instead of calling RoomDbUtil
        // directly.
        return CourseDao.insertOrUpdate$suspendImpl(this, course, continuation);
    }

    @Override
    public final Object updateCourse(int courseId, int status, Continuation continuation) {
        return RoomDbUtil.execute(this.__db, new CourseStatusUpdate(courseId, status), continuation, false, true);
    }

    @Override
    public final Object findCourseById(int courseId, Continuation continuation) {
        return RoomDbUtil.execute(this.__db, new CourseByIdQuery(courseId), continuation, true, false);
    }
}
