package app.data.dao;

import entities.FirstSessionLessonEntity;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;

/**
 * Runs the owner's insertionAdapter against the given connection for one FirstSessionLessonEntity.
 */
public final class FirstSessionLessonWriteTransaction implements Function1 {
    public final ChallengeDaoImpl owner;
    public final FirstSessionLessonEntity item;

    public FirstSessionLessonWriteTransaction(ChallengeDaoImpl owner, FirstSessionLessonEntity item) {
        this.owner = owner;
        this.item = item;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        this.owner.insertionAdapter.insert((SQLiteConnection) obj, this.item);
        return kotlin.Unit.INSTANCE;
    }
}
