/*
 * Built from a list of entries, a title and a per-entry callback. When invoked, it hands p1 a
 * title lambda, then the entry count with key and row lambdas built from the same list.
 */
package app.onboarding2

import lists.f0_2
import kotlin.jvm.functions.Function1
import o1.h_2

class LazyListContent(
    val items: List<Any>,
    val title: String,
    val itemContent: Function1<Any, Unit>
) : Function1<f0_2, Unit> {
    override fun invoke(p1: f0_2) {
        // a title row first, then one row per entry
        val titleLambda = TitleLambda(title)
        p1.b(h_2(-1256808288, titleLambda, true))
        val listSize = items.size
        val keyLambda = DispatchLambda(0, items)
        val rowLambda = ItemsLambda(items, itemContent)
        // An empty list passes a count of 0, so only the title lambda is supplied.
        f0_2.a(p1, listSize, keyLambda, h_2(1244584361, rowLambda, true), 4)
    }
}
