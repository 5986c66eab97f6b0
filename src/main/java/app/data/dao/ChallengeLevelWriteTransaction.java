/*
 * Defers the insert of a single ChallengeLevelEntity until a connection is supplied, keeping the
 * BehaviorDaoImpl whose insert adapter will perform the write.
 */
package app.data.dao;

import entities.ChallengeLevelEntity;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;

/**
 * Writes one ChallengeLevelEntity through the owner's insertAdapter on the given connection.
 * Returns Unit.
 */
public final class ChallengeLevelWriteTransaction implements Function1 {
    public final BehaviorDaoImpl owner;
    public final ChallengeLevelEntity item;

    public ChallengeLevelWriteTransaction(BehaviorDaoImpl challengeLevelRepository, ChallengeLevelEntity challengeLevelEntity) {
        this.owner = challengeLevelRepository;
        this.item = challengeLevelEntity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SQLiteConnection _connection = (SQLiteConnection) obj;
        // Conflict handling, such as abort or replace, follows whichever adapter the owner holds
        // in insertAdapter, not this class.
        this.owner.insertAdapter.insert(_connection, this.item);
        return kotlin.Unit.INSTANCE;
    }
}
