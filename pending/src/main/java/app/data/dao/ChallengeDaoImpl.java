package app.data.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import com.weldalio.android.data.database.WeldaLioDatabase;

import app.article2.ArticleFragmentHandler;
import app.coroutines.ContinuationBase;
import app.coroutines.SuspendBlock;
import app.dbutil.RoomDbUtil;
import entities.FirstSessionLessonEntity;

/**
 * DAO for FirstSessionLessonEntity. Every read and write goes through
 * RoomDbUtil.performSuspending.
 */
public final class ChallengeDaoImpl implements FirstSessionLessonDao2 {

    /**
     * The database associated with this DAO.
     */
    public final RoomDatabase __db;

    /**
     * An adapter for inserting instances of {@link FirstSessionLessonEntity}.
     */
    public final FirstSessionLessonInsertAdapter insertionAdapter;

    /**
     * Constructor of DAO class for a {@link WeldaLioDatabase}.
     */
    public ChallengeDaoImpl(@NonNull final WeldaLioDatabase database) {
        __db = database;
        new FirstSessionLessonAbortInsertAdapter();
        insertionAdapter = new FirstSessionLessonInsertAdapter();
        new FirstSessionLessonDeleteAdapter();
        new FirstSessionLessonUpdateAdapter();
    }

    @Override
    public final Object findLesson(final int courseId, final int lessonId, final ContinuationBase continuation) {
        // This is a read keyed by courseId plus lessonId, so it uses the true, false flag pair.
        return RoomDbUtil.performSuspending(
                __db,
                new FirstSessionLessonByIdQuery(courseId, lessonId),
                continuation, true,
                false
        );
    }

    @Override
    public final Object insert(
            final FirstSessionLessonEntity lesson,
            final FirstSessionLessonUpsertContinuation continuation
    ) {
        // The handler receives this DAO and the lesson. The flags false, true mark this as a
        // write, like update below.
        return RoomDbUtil.performSuspending(
                __db,
                new ArticleFragmentHandler(1, this, lesson),
                continuation,
                false,
                true
        );
    }

    @Override
    public final Object update(
            final int courseId,
            final int lessonId,
            final int lessonStatus,
            final FirstSessionLessonUpsertContinuation continuation
    ) {
        // FirstSessionLessonStatusUpdate takes courseId, lessonId, then status, while
        // LessonStatusUpdate takes status first. Mixing them up would write values into the wrong
        // columns.
        return RoomDbUtil.performSuspending(
                __db,
                new FirstSessionLessonStatusUpdate(courseId, lessonId, lessonStatus),
                continuation,
                false,
                true
        );
    }

    @Override
    public final Object insertOrUpdate(
            final FirstSessionLessonEntity lesson,
            final SuspendBlock continuation
    ) {
        // Forwards to the static helper on FirstSessionLessonDao2.
        return FirstSessionLessonDao2.insertOrUpdateImpl(this, lesson, continuation);
    }
}
