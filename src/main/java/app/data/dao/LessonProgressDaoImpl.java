package app.data.dao;

import kotlin.coroutines.Continuation;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import com.weldalio.android.data.database.WeldaLioDatabase;

import java.util.List;

import androidx.room.util.DBUtil;
import entities.DogBehaviorItemEntity;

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
        new DogBehaviorItemReplaceAdapter();
        this.insertionAdapter = new DogBehaviorItemInsertAdapter();
    }

    @Override
    public final Object insert(DogBehaviorItemEntity item, Continuation continuation) {
        // Writes pass false then true to performSuspending, while reads pass true then false. Keep
        // this pairing when adding calls.
        return DBUtil.performSuspending(
                database,
                false,
                true,
                new DogBehaviorItemWriteTransaction(this, item),
                continuation);
    }

    @Override
    public final Object update(
            int lessonStatus, String levelId, String itemId, Continuation continuation) {
        return DBUtil.performSuspending(
                database,
                false,
                true,
                new DogBehaviorStatusUpdateQuery(lessonStatus, levelId, itemId),
                continuation);
    }

    @Override
    public final Object findItem(final String levelId, final String itemId, Continuation continuation) {
        // This is a read keyed by both levelId and itemId, with the same flag pair as other
        // lookups. The result goes through the continuation.
        return DBUtil.performSuspending(
                database,
                true,
                false,
                new DogBehaviorItemQuery(levelId, itemId),
                continuation);
    }

    @Override
    public final List<DogBehaviorItemEntity> getItemsForLevel(final String levelId) {
        // Unlike the other methods, this returns the list directly, so the caller waits for the
        // query. The unchecked cast relies on DogBehaviorItemsByLevelQuery producing a List of
        // DogBehaviorItemEntity.
        return (List<DogBehaviorItemEntity>) DBUtil.performBlocking(
                database,
                true,
                false,
                new DogBehaviorItemsByLevelQuery(levelId)
        );
    }

    @Override
    public final Object insertOrUpdate(DogBehaviorItemEntity item, Continuation continuation) {
        // The logic lives in the static helper on DogBehaviorItemDao, and this override runs it
        // with this instance inside a single database transaction.
        return DBUtil.performInTransactionSuspending(
                this.database,
                cont -> DogBehaviorItemDao.super.insertOrUpdate(item, cont),
                continuation);
    }
}
