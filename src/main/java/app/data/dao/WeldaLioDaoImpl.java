/*
 * Implements ChallengeItemDao on the generated database, handing DBUtil a function object that
 * does the SQL for each call. insertOrUpdate wraps the interface's default logic in a transaction;
 * insert and update run as non-read-only work in a transaction, while findItem and getAllItems run
 * read-only without one.
 */
package app.data.dao;

import kotlin.coroutines.Continuation;

import androidx.annotation.NonNull;

import com.weldalio.android.data.database.WeldaLioDatabase_Impl;

import entities.ChallengeItemEntity;
import androidx.room.util.DBUtil;

public final class WeldaLioDaoImpl implements ChallengeItemDao {
    public final WeldaLioDatabase_Impl database;
    public final ChallengeItemReplaceAdapter lessonInsertionAdapter;

    /**
     * Of the four adapter objects created here, only the ChallengeItemReplaceAdapter is stored.
     */
    public WeldaLioDaoImpl(@NonNull WeldaLioDatabase_Impl database) {
        this.database = database;
        new ChallengeItemInsertAdapter();
        this.lessonInsertionAdapter = new ChallengeItemReplaceAdapter();
        new LessonEntityAdapter();
        new ProblemEntityAdapter();
    }

    @Override
    public final Object insertOrUpdate(ChallengeItemEntity challengeItemEntity, Continuation continuation) {
        // Delegates to the static ChallengeItemDao implementation, which receives this DAO and can
        // call insert, update and findItem, inside a single database transaction.
        return DBUtil.performInTransactionSuspending(database,
                cont -> ChallengeItemDao.super.insertOrUpdate(challengeItemEntity, cont), continuation);
    }

    @Override
    public final Object insert(ChallengeItemEntity challengeItemEntity, Continuation continuation) {
        return DBUtil.performSuspending(database, false, true, new ChallengeItemInsertTransaction(this, challengeItemEntity), continuation);
    }

    @Override
    public final Object update(int levelId, int itemId, int status, Continuation continuation) {
        // ChallengeItemStatusUpdate takes status first, then levelId and itemId, unlike this
        // method's parameter order.
        return DBUtil.performSuspending(database, false, true, new ChallengeItemStatusUpdate(status, levelId, itemId), continuation);
    }

    @Override
    public final Object findItem(int levelId, int itemId, Continuation continuation) {
        // Resumes the continuation with whatever ChallengeItemQuery produces for that level and
        // item.
        return DBUtil.performSuspending(database, true, false, new ChallengeItemQuery(levelId, itemId), continuation);
    }

    @Override
    public final Object getAllItems(Continuation continuation) {
        return DBUtil.performSuspending(database, true, false, new ChallengeItemsQuery(), continuation);
    }
}
