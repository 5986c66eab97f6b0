/*
 * Supplies the total item count from the state's layout info, read again on every call.
 */
package lists;

import kotlin.jvm.functions.Function0;

public final class StateValueGetter implements Function0 {
    public final LessonProgressQueryAdapter state;

    public StateValueGetter(LessonProgressQueryAdapter lessonProgressQueryAdapter) {
        this.state = lessonProgressQueryAdapter;
    }

    @Override
    public final Object invoke() {
        return this.state.layoutInfo().totalCount();
    }
}
