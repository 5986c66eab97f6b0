package app.data.dao;

import kotlin.coroutines.Continuation;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import com.weldalio.android.data.database.WeldaLioDatabase;

import androidx.room.util.DBUtil;
import entities.StreakEntity;

/**
 * DAO for the database table "StreakEntity".
 */
public final class StreakDaoImpl implements StreakDao {
    /**
     * The database associated with this DAO.
     */
    public final RoomDatabase database;

    /**
     * An adapter for inserting instances of {@link StreakEntity}.
     */
    public final StreakInsertAdapter2 entityInsertionAdapter;

    /**
     * Constructor of DAO class for a {@link WeldaLioDatabase}.
     *
     * @param database The database associated with this DAO.
     */
    public StreakDaoImpl(@NonNull final WeldaLioDatabase database) {
        this.database = database;

        new StreakInsertAdapter();

        this.entityInsertionAdapter = new StreakInsertAdapter2();

        new DogBehaviorLevelDeleteAdapter();

        new LessonUpdateAdapter();
    }

    @Override
    public final Object insertOrUpdate(StreakEntity streakEntity, Continuation continuation) {
        // The logic lives in the static helper on StreakDao, and this override runs it with this
        // instance inside a single database transaction.
        return DBUtil.performInTransactionSuspending(
                this.database,
                cont -> StreakDao.super.insertOrUpdate(streakEntity, cont),
                continuation);
    }

    @Override
    public final Object findStreak(final long date, Continuation continuation) {
        // This is a read keyed by date, so it uses the true, false flag pair.
        return DBUtil.performSuspending(
                this.database,
                true,
                false,
            new StreakByDateQuery(date),
                continuation);
    }


    @Override
    public final Object update(
            final long date,
            final boolean isComplete,
            Continuation continuation) {
        // StreakCompletionUpdate takes isComplete before date, which is the reverse of this
        // method's parameter order. Swapping them will not compile, but keep the order in mind
        // when reading.
        return DBUtil.performSuspending(
                this.database,
                false,
                true,
                new StreakCompletionUpdate(isComplete, date),
                continuation);
    }

    @Override
    public final Object insert(StreakEntity streakEntity, Continuation continuation) {
        // This is a write, so it uses the false, true flag pair, like update above.
        return DBUtil.performSuspending(
                this.database,
                false,
                true,
                new StreakWriteTransaction(this, streakEntity),
                continuation);
    }

    @Override
    public final Object getAllStreaks(Continuation continuation) {
        final StreaksQuery streaksQueryTask = new StreaksQuery();
        // Reads all streak rows with the true, false flag pair, like findStreak.
        return DBUtil.performSuspending(
                this.database,
                true,
                false,
                streaksQueryTask,
                continuation);
    }
}
