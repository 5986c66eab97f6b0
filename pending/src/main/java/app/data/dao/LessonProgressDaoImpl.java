package app.data.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import com.weldalio.android.data.database.WeldaLioDatabase;

import java.util.List;

import app.challenges.FragmentActionFunction;
import app.coroutines.ContinuationBase;
import app.dbutil.RoomDbUtil;
import entities.DogBehaviorItemEntity;
import app.repository2.UpdateDogBehaviorItemContinuation;

/**
 * DAO for the database table "DogBehaviorItemEntity".
 */
public final class LessonProgressDaoImpl implements DogBehaviorItemDao {
    /**
     * The database associated with this DAO.
     */
    public final RoomDatabase database;

    /**
     * An adapter for inserting instances of {@link DogBehaviorItemEntity}.
     */
    public final DogBehaviorItemInsertAdapter insertionAdapter;

    /**
     * Constructor of DAO class for a {@link WeldaLioDatabase}.
     *
     * @param database The database associated with this DAO.
     */
    public LessonProgressDaoImpl(@NonNull final WeldaLioDatabase database) {
        this.database = database;
        new DogBehaviorItemAbortInsertAdapter();
        this.insertionAdapter = new DogBehaviorItemInsertAdapter();
        new DogBehaviorItemDeleteAdapter();
        new DogBehaviorItemUpdateAdapter();
    }

    @Override
    public final Object insert(DogBehaviorItemEntity item, DogBehaviorItemUpsertContinuation continuation) {
        // Writes pass false then true to performSuspending, while reads pass true then false. Keep
        // this pairing when adding calls.
        return RoomDbUtil.performSuspending(
                database,
                new DogBehaviorItemWriteTransaction(this, item),
                continuation,
                false,
                true
        );
    }

    @Override
    public final Object update(
            int lessonStatus, String levelId, String itemId, DogBehaviorItemUpsertContinuation continuation
    ) {
        return RoomDbUtil.performSuspending(
                database,
                new DogBehaviorStatusUpdateQuery(lessonStatus, levelId, itemId),
                continuation,
                false,
                true
        );
    }

    @Override
    public final Object findItem(final String levelId, final String itemId, ContinuationBase continuation) {
        // This is a read keyed by both levelId and itemId, with the same flag pair as other
        // lookups. The result goes through the continuation.
        return RoomDbUtil.performSuspending(
                database,
                new DogBehaviorItemQuery(levelId, itemId),
                continuation,
                true,
                false
        );
    }

    @Override
    public final List<DogBehaviorItemEntity> getItemsForLevel(final String levelId) {
        // Unlike the other methods, this returns the list directly, so the caller waits for the
        // query. The unchecked cast relies on FragmentActionFunction built with 3 producing a List
        // of DogBehaviorItemEntity.
        return (List<DogBehaviorItemEntity>) RoomDbUtil.performBlocking(
                database,
                true,
                false,
                new FragmentActionFunction(3, levelId)
        );
    }

    @Override
    public final Object insertOrUpdate(DogBehaviorItemEntity item, UpdateDogBehaviorItemContinuation continuation) {
        // The logic lives in the static helper on DogBehaviorItemDao, and this override only
        // forwards to it with this instance.
        return DogBehaviorItemDao.insertOrUpdateImpl(this, item, continuation);
    }
}
