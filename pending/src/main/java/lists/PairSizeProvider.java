/*
 * Turns a lesson-progress state into a two-element value of firstIndex() and scroll offset, built
 * by kotlin.collections.u_2.h; the measure scope is cast but unused.
 */
package lists;

import kotlin.jvm.functions.Function2;

import measure.MeasureScope;

public final class PairSizeProvider implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        MeasureScope scope = (MeasureScope) obj;
        Integer[] integers = new Integer[2];
        LessonProgressQueryAdapter lessonProgressQueryAdapter = (LessonProgressQueryAdapter) obj2;
        integers[0] = lessonProgressQueryAdapter.firstIndex();
        integers[1] = lessonProgressQueryAdapter.scrollPosition.offset.intValue();
        return kotlin.collections.u_2.h(integers);
    }
}
