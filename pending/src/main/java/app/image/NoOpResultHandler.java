/*
 * Accepts a q1_2.a_2 event, ignores it and always returns Unit.
 */
package app.image;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import s2.q1_2;

public final class NoOpResultHandler implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object event) {
        // The cast still rejects events of any other type with ClassCastException. A null event
        // passes the cast.
        q1_2.a_2 data = (q1_2.a_2) event;
        return Unit.INSTANCE;
    }
}
