/*
 * Requests a run of item indexes, starting at the stored index, from a SlotWriter. It first enters
 * and then restores the current snapshot. The number of requests comes from the writer's limit.
 */
package lists;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import slots.SlotWriter;

import snapshot.Snapshot;

public final class ReadRangeAction implements Function1 {
    public final LessonProgressQueryAdapter state;
    public final int index;

    public ReadRangeAction(LessonProgressQueryAdapter lessonProgressQueryAdapter, int i) {
        this.state = lessonProgressQueryAdapter;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        SlotWriter writer = (SlotWriter) obj;
        LordeBexScreenKt lordeBexScreenKt = this.state.screen;
        Snapshot current = Snapshot.Companion.current();
        Function1 observer = current != null ? current.observer() : null;
        // makeCurrent is paired with restore so the previous snapshot and its observer are put
        // back before the requests are made.
        Snapshot previous = Snapshot.Companion.makeCurrent(current);
        Snapshot.Companion.restore(current, previous, observer);
        lordeBexScreenKt.getClass();
        // A limit of -1 means no explicit limit; fall back to two items.
        int count = writer.limit() == -1 ? 2 : writer.limit();
        // E.g. index 5 with limit 3 requests 5, 6 and 7; a limit of 0 requests nothing.
        for (int i2 = 0; i2 < count; i2++) {
            writer.request(this.index + i2);
        }
        return Unit.INSTANCE;
    }
}
