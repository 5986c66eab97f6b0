/*
 * Routes each challenge-level DAO call to the Room database through DBUtil, wrapping the SQL work
 * in a small function object that receives the connection. The writes (insert and the two
 * single-column updates) run on a writable connection inside a transaction. The lookup by id runs
 * read-only, and getAll blocks the calling thread. The upsert path hands off to the interface's
 * default method.
 */
package app.data.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import com.weldalio.android.data.database.WeldaLioDatabase;

import entities.ChallengeLevelEntity;
import androidx.room.util.DBUtil;
import kotlin.coroutines.Continuation;

import java.util.List;

public final class BehaviorDaoImpl implements app.data.dao.ItemDao {
    public final RoomDatabase database;
    public final ChallengeLevelReplaceAdapter2 insertAdapter;

    public BehaviorDaoImpl(@NonNull WeldaLioDatabase __db) {
        super();
        this.database = __db;
        new ChallengeLevelAbortInsertAdapter();
        insertAdapter = new ChallengeLevelReplaceAdapter2();
        new StreakDeleteAdapter();
        new LessonEntityEmptyAdapter();
    }

    @Override
    public final Object insertOrUpdate(ChallengeLevelEntity challengeLevelEntity, Continuation continuation) {
        return ItemDao.super.insertOrUpdate(challengeLevelEntity, continuation);
    }

    @Override
    public final Object insert(ChallengeLevelEntity item, Continuation $completion) {
        ChallengeLevelWriteTransaction tx = new ChallengeLevelWriteTransaction(this, item);
        // The flags mean read-only false and in-transaction true, so the insert runs inside a
        // transaction and resumes through the continuation; the transaction object receives this
        // DAO along with the item.
        return DBUtil.performSuspending(database, false, true, tx, $completion);
    }

    @Override
    public final Object findById(int cardId, Continuation $completion) {
        ChallengeLevelByIdQuery enqueueNeeded = new ChallengeLevelByIdQuery(cardId);
        // Read-only with no transaction, since this is a single lookup.
        return DBUtil.performSuspending(database, true, false, enqueueNeeded, $completion);
    }

    @Override
    public final Object update(int status, int cardId, Continuation $completion) {
        ChallengeLevelStatusUpdate hardDelete = new ChallengeLevelStatusUpdate(status, cardId);
        return DBUtil.performSuspending(database, false, true, hardDelete, $completion);
    }

    @Override
    public final Object updateFiltered(int challengeStartTimestamp, int cardId, Continuation $completion) {
        ChallengeLevelStartTimeUpdate updateFiltered = new ChallengeLevelStartTimeUpdate(challengeStartTimestamp, cardId);
        return DBUtil.performSuspending(database, false, true, updateFiltered, $completion);
    }

    @Override
    public final List<ChallengeLevelEntity> getAll() {
        ChallengeLevelQueryAll all = new ChallengeLevelQueryAll();
        // performBlocking waits on the calling thread for the result; the unchecked cast assumes
        // the block returns a list of ChallengeLevelEntity.
        return (List) DBUtil.performBlocking(database, true, false, all);
    }
}
