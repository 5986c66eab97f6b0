/*
 * Bundles two unrelated database callbacks into one Function1 chosen by kind, with first, second
 * and the invoke argument cast to types that depend on it. Kind 0 inserts a LessonEntity through a
 * CourseLessonDaoImpl's mapper on the given SQLiteConnection; any other kind runs a completion
 * callback and then may close a resource.
 */
package app.data.dao;

import entities.LessonEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import resources.CloseableResource;
import androidx.sqlite.SQLiteConnection;

public final class ConnectionAction implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ConnectionAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object argument) {
        // A caller whose objects don't match the kind fails with a ClassCastException at these
        // casts, not at construction.
        switch (kind) {
            case 0: {
                CourseLessonDaoImpl thiz = (CourseLessonDaoImpl) first;
                LessonEntity element = (LessonEntity) second;
                SQLiteConnection connection = (SQLiteConnection) argument;
                thiz.mapper.insert(connection, element);
                return Unit.INSTANCE;
            }
            default: {
                Function0<Unit> onDone = (Function0<Unit>) first;
                Function0<Boolean> isSuccess = (Function0<Boolean>) second;
                CloseableResource cursor = (CloseableResource) argument;
                onDone.invoke();
                // Without a predicate the resource is always closed.
                if (isSuccess == null || isSuccess.invoke()) {
                    cursor.close();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
