package app.data.dao;

import entities.ChallengeLevelEntity;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;

/**
 * Writes one ChallengeLevelEntity through the owner's insertAdapter on the given connection.
 * Returns the result of d as is.
 */
public final class ChallengeLevelWriteTransaction implements Function1 {
    public final ChallengeLevelRepository owner;
    public final ChallengeLevelEntity item;

    public ChallengeLevelWriteTransaction(ChallengeLevelRepository challengeLevelRepository, ChallengeLevelEntity challengeLevelEntity) {
        this.owner = challengeLevelRepository;
        this.item = challengeLevelEntity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SQLiteConnection _connection = (SQLiteConnection) obj;
        return this.owner.insertAdapter.d(_connection, this.item);
    }
}
