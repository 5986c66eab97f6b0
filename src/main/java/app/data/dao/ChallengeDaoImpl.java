/*
 * Implements FirstSessionLessonDao over a Room database by handing work to DBUtil together with
 * the caller's Continuation. findLesson, insert and update each wrap their arguments in a small
 * Function1 object run by performSuspending. The read passes true for read-only and false for
 * transaction, and the two writes pass the opposite flags. insertOrUpdate instead runs the
 * interface's default insertOrUpdate inside performInTransactionSuspending, so every step it takes
 * shares one transaction.
 */
package app.data.dao;

import kotlin.coroutines.Continuation;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import com.weldalio.android.data.database.WeldaLioDatabase;

import androidx.room.util.DBUtil;
import entities.FirstSessionLessonEntity;

/**
 * DAO for FirstSessionLessonEntity. Every read and write goes through
 * DBUtil.performSuspending.
 */
public final class ChallengeDaoImpl implements FirstSessionLessonDao {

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
        new FirstSessionLessonReplaceAdapter();
        insertionAdapter = new FirstSessionLessonInsertAdapter();
    }

    @Override
    public final Object findLesson(final int courseId, final int lessonId, final Continuation continuation) {
        // Whatever FirstSessionLessonByIdQuery produces for this course and lesson pair becomes
        // the suspended result.
        return DBUtil.performSuspending(
                __db, true,
                false,
                new FirstSessionLessonByIdQuery(courseId, lessonId),
                continuation);
    }

    @Override
    public final Object insert(
            final FirstSessionLessonEntity lesson,
            final Continuation continuation) {
        // The DAO itself is passed to FirstSessionLessonWriteTransaction along with the entity,
        // and the write runs inside a transaction.
        return DBUtil.performSuspending(
                __db,
                false,
                true,
                new FirstSessionLessonWriteTransaction(this, lesson),
                continuation);
    }

    @Override
    public final Object update(
            final int courseId,
            final int lessonId,
            final int lessonStatus,
            final Continuation continuation) {
        return DBUtil.performSuspending(
                __db,
                false,
                true,
                new FirstSessionLessonStatusUpdate(courseId, lessonId, lessonStatus),
                continuation);
    }

    @Override
    public final Object insertOrUpdate(
            final FirstSessionLessonEntity lesson,
            final Continuation continuation) {
        // Runs the static helper on FirstSessionLessonDao2 inside a single database transaction.
        return DBUtil.performInTransactionSuspending(__db,
                cont -> FirstSessionLessonDao.super.insertOrUpdate(lesson, cont), continuation);
    }
}
