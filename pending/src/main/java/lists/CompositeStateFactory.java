/*
 * Builds a SlotHost on demand from the slot layout currently held in holder, the shared
 * lesson-progress state and the session tracker.
 */
package lists;

import kotlin.jvm.functions.Function0;
import kotlin.ranges.IntRange;

import runtime.StateHolder;

import slots.SlotRange;

public final class CompositeStateFactory implements Function0 {
    public final StateHolder holder;
    public final LessonProgressQueryAdapter state;
    public final SessionTracker tracker;

    public CompositeStateFactory(StateHolder stateHolder, LessonProgressQueryAdapter lessonProgressQueryAdapter, SessionTracker sessionTracker) {
        this.holder = stateHolder;
        this.state = lessonProgressQueryAdapter;
        this.tracker = sessionTracker;
    }

    @Override
    public final Object invoke() {
        SlotLayout layout = (SlotLayout) this.holder.getValue();
        LessonProgressQueryAdapter lessonProgressQueryAdapter = this.state;
        // The range is paired with the same layout object read above, so the host and the
        // SlotRange are built from one layout value.
        return new SlotHost(lessonProgressQueryAdapter, layout, this.tracker, new SlotRange((IntRange) lessonProgressQueryAdapter.scrollPosition.range.getValue(), layout));
    }
}
