package app.data.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import com.weldalio.android.data.database.WeldaLioDatabase;

import app.dbutil.RoomDbUtil;
import entities.StreakEntity;
import app.functions.StreaksQueryTask;
import app.repository2.CompleteDaysContinuation;
import app.repository2.RecordStreakContinuation;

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

        new StreakAbortInsertAdapter();

        this.entityInsertionAdapter = new StreakInsertAdapter2();

        new DogBehaviorLevelDeleteAdapter();

        new LessonUpdateAdapter();
    }

    @Override
    public final Object insertOrUpdate(StreakEntity streakEntity, RecordStreakContinuation continuation) {
        // The logic lives in the static helper on StreakDao, and this override only forwards to it
        // with this instance.
        return StreakDao.insertOrUpdateImpl(this, streakEntity, continuation);
    }

    @Override
    public final Object findStreak(final long date, StreakUpsertContinuation continuation) {
        // This is a read keyed by date, so it uses the true, false flag pair.
        return RoomDbUtil.performSuspending(
                this.database,
            new StreakByDateQuery(date),
                continuation,
                true,
                false
        );
    }


    @Override
    public final Object update(
            final long date,
            final boolean isComplete,
            StreakUpsertContinuation continuation
    ) {
        // StreakCompletionUpdate takes isComplete before date, which is the reverse of this
        // method's parameter order. Swapping them will not compile, but keep the order in mind
        // when reading.
        return RoomDbUtil.performSuspending(
                this.database,
                new StreakCompletionUpdate(isComplete, date),
                continuation,
                false,
                true
        );
    }

    @Override
    public final Object insert(StreakEntity streakEntity, StreakUpsertContinuation continuation) {
        // This is a write, so it uses the false, true flag pair, like update above.
        return RoomDbUtil.performSuspending(
                this.database,
                new StreakWriteTransaction(this, streakEntity),
                continuation,
                false,
                true
        );
    }

    @Override
    public final Object getAllStreaks(CompleteDaysContinuation continuation) {
        final StreaksQueryTask streaksQueryTask = new StreaksQueryTask(3);
        // Reads all streak rows with the true, false flag pair, like findStreak.
        return RoomDbUtil.performSuspending(
                this.database,
                streaksQueryTask,
                continuation,
                true,
                false
        );
    }
}
