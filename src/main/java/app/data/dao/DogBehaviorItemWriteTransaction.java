/*
 * Captures one DogBehaviorItemEntity and its LessonProgressDaoImpl so the insert can run later,
 * once invoke receives a SQLiteConnection.
 */
package app.data.dao;

import entities.DogBehaviorItemEntity;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;

/**
 * Runs the owner's insertionAdapter against the given connection for one DogBehaviorItemEntity.
 * Returns Unit.
 */
public final class DogBehaviorItemWriteTransaction implements Function1 {
    public final LessonProgressDaoImpl owner;
    public final DogBehaviorItemEntity item;

    public DogBehaviorItemWriteTransaction(LessonProgressDaoImpl lessonProgressDaoImpl, DogBehaviorItemEntity dogBehaviorItemEntity) {
        this.owner = lessonProgressDaoImpl;
        this.item = dogBehaviorItemEntity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SQLiteConnection _connection = (SQLiteConnection) obj;
        // The owner's insertionAdapter decides which SQL is run and so how a conflicting row is
        // treated; this class only forwards the connection and entity.
        this.owner.insertionAdapter.insert(_connection, this.item);
        return kotlin.Unit.INSTANCE;
    }
}
