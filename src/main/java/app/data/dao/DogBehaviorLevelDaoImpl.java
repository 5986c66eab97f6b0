/*
 * Backs DogBehaviorLevelDao with Room: each call builds a function object for the SQL step and
 * hands it to DBUtil.performSuspending along with the database. Insert and the status update run
 * writable inside a transaction. The lookup by string key runs read-only without one, and the
 * upsert goes to the interface's default method.
 */
package app.data.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import com.weldalio.android.data.database.WeldaLioDatabase;

import androidx.room.util.DBUtil;
import entities.DogBehaviorLevelEntity;
import kotlin.coroutines.Continuation;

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
    public final Object insert(DogBehaviorLevelEntity item, Continuation $completion) {
        DogBehaviorLevelWriteTransaction tx = new DogBehaviorLevelWriteTransaction(this, item);
        // Writable and transactional; the transaction object gets this DAO as well as the item.
        return DBUtil.performSuspending(database, false, true, tx, $completion);
    }

    @Override
    public final Object insertOrUpdate(DogBehaviorLevelEntity item, Continuation $completion) {
        return DogBehaviorLevelDao.super.insertOrUpdate(item, $completion);
    }

    @Override
    public final Object findByKey(String cardId, Continuation $completion) {
        DogBehaviorLevelByIdQuery enqueueNeeded = new DogBehaviorLevelByIdQuery(cardId);
        // Read-only, no transaction; the string key is passed unchanged to the query object.
        return DBUtil.performSuspending(database, true, false, enqueueNeeded, $completion);
    }

    @Override
    public final Object updateByKey(int status, String cardId, Continuation $completion) {
        DogBehaviorLevelStatusUpdate hardDelete = new DogBehaviorLevelStatusUpdate(status, cardId);
        return DBUtil.performSuspending(database, false, true, hardDelete, $completion);
    }
}
