package app.data.dao;

import androidx.annotation.NonNull;

import com.weldalio.android.data.database.WeldaLioDatabase_Impl;

import actions.DatabaseAction;
import entities.ChallengeItemEntity;
import roomutil.RoomDbUtil;
import tasks.SuspendContinuation;

/**
 * ChallengeItemDao over the given database. Inserts go through the replace adapter held in
 * lessonInsertionAdapter.
 */
public final class WeldaLioDaoImpl implements ChallengeItemDao {
    public final WeldaLioDatabase_Impl database;
    public final ChallengeItemReplaceInsertAdapter lessonInsertionAdapter;

    public WeldaLioDaoImpl(@NonNull WeldaLioDatabase_Impl database) {
        this.database = database;
        new ChallengeItemIgnoreInsertAdapter();
        this.lessonInsertionAdapter = new ChallengeItemReplaceInsertAdapter();
        new LessonEntityAdapter();
        new ProblemEntityAdapter();
    }

    @Override
    public final Object insertOrUpdate(ChallengeItemEntity challengeItemEntity, SuspendContinuation continuation) {
        // Delegates to the static ChallengeItemDao implementation, which receives this DAO and can
        // call insert, update and findItem.
        return ChallengeItemDao.insertOrUpdateImpl(this, challengeItemEntity, continuation);
    }

    @Override
    public final Object insert(ChallengeItemEntity challengeItemEntity, ChallengeItemDaoContinuation continuation) {
        return RoomDbUtil.performSuspending(database, new ChallengeItemInsertTransaction(this, challengeItemEntity), continuation, false, true);
    }

    @Override
    public final Object update(int levelId, int itemId, int status, ChallengeItemDaoContinuation continuation) {
        // Only status is written, on rows matching levelId and itemId; the argument order differs
        // from this method's parameters.
        return RoomDbUtil.performSuspending(database, new ChallengeItemStatusUpdate(status, levelId, itemId), continuation, false, true);
    }

    @Override
    public final Object findItem(int levelId, int itemId, ChallengeItemDaoContinuation continuation) {
        // Reads pass the flags as (true, false) and writes pass the reverse; keep new methods in
        // line with this.
        return RoomDbUtil.performSuspending(database, new ChallengeItemQuery(levelId, itemId), continuation, true, false);
    }

    @Override
    public final Object getAllItems(SuspendContinuation continuation) {
        return RoomDbUtil.performSuspending(database, new DatabaseAction(1), continuation, true, false);
    }
}
