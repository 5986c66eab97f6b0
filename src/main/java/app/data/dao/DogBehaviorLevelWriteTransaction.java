package app.data.dao;

import entities.DogBehaviorLevelEntity;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;

/**
 * Runs the owner's insertAdapter against the given connection for one DogBehaviorLevelEntity.
 */
public final class DogBehaviorLevelWriteTransaction implements Function1 {
    public final DogBehaviorLevelDaoImpl owner;
    public final DogBehaviorLevelEntity item;

    public DogBehaviorLevelWriteTransaction(DogBehaviorLevelDaoImpl owner, DogBehaviorLevelEntity item) {
        this.owner = owner;
        this.item = item;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        this.owner.insertAdapter.insert((SQLiteConnection) obj, this.item);
        return kotlin.Unit.INSTANCE;
    }
}
