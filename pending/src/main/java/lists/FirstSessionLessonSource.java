/*
 * Casts its argument to event data and returns Unit without using it.
 */
package lists;

import events.Event;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FirstSessionLessonSource implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        Event.EventData data = (Event.EventData) obj;
        return Unit.INSTANCE;
    }
}
