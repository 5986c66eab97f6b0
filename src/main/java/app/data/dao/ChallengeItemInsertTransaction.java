package app.data.dao;

import entities.ChallengeItemEntity;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;

/**
 * Runs the DAO's challenge item insert adapter on the given connection for this one entity and
 * returns Unit.
 */
public final class ChallengeItemInsertTransaction implements Function1 {
    public final WeldaLioDaoImpl dao;
    public final ChallengeItemEntity $item;

    public ChallengeItemInsertTransaction(WeldaLioDaoImpl weldaLioDaoImpl, ChallengeItemEntity challengeItemEntity) {
        this.dao = weldaLioDaoImpl;
        this.$item = challengeItemEntity;
    }

    @Override
    public final Object invoke(Object _connection) {
        this.dao.lessonInsertionAdapter.insert((SQLiteConnection) _connection, this.$item);
        return kotlin.Unit.INSTANCE;
    }
}
