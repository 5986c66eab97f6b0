/*
 * Fills a lazy list with Int.MAX_VALUE items, each rendered by one shared ListItemContent that is
 * given the modifier, the text style, the strings and the two int states.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

class LazyListContent(
    private val modifier: Modifier,
    private val textStyle: TextStyle,
    private val items: List<String>,
    private val onDown: MutableIntState,
    private val onUp: MutableIntState
) : Function1<LazyListScope, Unit> {
    override fun invoke(p1: LazyListScope) {
        // One ListItemContent is built per list-content call and reused for every item, rather
        // than one per item.
        val listContent = ListItemContent(modifier, textStyle, items, onDown, onUp)
        // Practically endless list; item texts repeat modulo the list size
        p1.items(Int.MAX_VALUE) { with(listContent) { invoke(it) } }
    }
}
