/*
 * Creates a new LessonProgressQueryAdapter at the stored index, with zero as its second argument.
 */
package lists;

import kotlin.jvm.functions.Function0;

public final class StateHolderFactory implements Function0 {
    public final int index;

    public StateHolderFactory(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        return new LessonProgressQueryAdapter(this.index, 0);
    }
}
