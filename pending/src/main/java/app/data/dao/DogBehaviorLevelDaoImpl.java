package app.data.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import com.weldalio.android.data.database.WeldaLioDatabase;

import app.repository2.UpdateDogBehaviorItemContinuation;
import common.DaoWriteLambda;
import dbutil.RoomDbUtil;
import entities.DogBehaviorLevelEntity;
import kotlin.coroutines.Continuation;

/**
 * Room-backed DogBehaviorLevelDao keyed by a string levelId; every call goes through RoomDbUtil on
 * the database given at construction.
 */
public final class DogBehaviorLevelDaoImpl implements app.data.dao.DogBehaviorLevelDao {
    public final RoomDatabase database;
    public final DogBehaviorLevelInsertAdapter2 insertAdapter;

    public DogBehaviorLevelDaoImpl(@NonNull WeldaLioDatabase __db) {
        super();
        this.database = __db;
        new DogBehaviorLevelInsertAdapter();
        insertAdapter = new DogBehaviorLevelInsertAdapter2();
        new NoOpRoomAdapterA();
        new NoOpRoomAdapterB();
    }

    @Override
    public final Object insert(DogBehaviorLevelEntity item, DogBehaviorLevelDaoContinuation $completion) {
        DaoWriteLambda tx = new DaoWriteLambda(1, this, item);
        // Runs as a write (false, true), like updateByKey; the lookup passes true, false.
        return RoomDbUtil.performSuspending(database, tx, $completion, false, true);
    }

    @Override
    public final Object insertOrUpdate(DogBehaviorLevelEntity item, UpdateDogBehaviorItemContinuation $completion) {
        return DogBehaviorLevelDao.insertOrUpdateImpl(this, item, $completion);
    }

    @Override
    public final Object findByKey(String cardId, Continuation $completion) {
        // The lookup key is a String, unlike the int ids in the other DAOs.
        DogBehaviorLevelByIdQuery enqueueNeeded = new DogBehaviorLevelByIdQuery(cardId);
        return RoomDbUtil.performSuspending(database, enqueueNeeded, $completion, true, false);
    }

    @Override
    public final Object updateByKey(int status, String cardId, DogBehaviorLevelDaoContinuation $completion) {
        DogBehaviorLevelStatusUpdate hardDelete = new DogBehaviorLevelStatusUpdate(status, cardId);
        // Runs the status change for cardId as a write.
        return RoomDbUtil.performSuspending(database, hardDelete, $completion, false, true);
    }
}
