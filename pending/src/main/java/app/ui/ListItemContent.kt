/*
 * Renders a single row of a wrapping list as one line of text, ellipsized when it is too long. The
 * string is chosen by index modulo the list size, so any index is valid, and a size-change
 * listener built from the two int states is attached to every row.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

class ListItemContent(
    private val modifier: Modifier,
    private val textStyle: TextStyle,
    private val items: List<String>,
    private val onDown: MutableIntState,
    private val onUp: MutableIntState
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // The items list must be non-empty. For example, index 7 with 3 items reads items[1].
        val itemText = items.get(index % items.size)
        // With no keys, the same listener is kept across recompositions of this row, even if other
        // states are passed in later.
        val sizeListener = remember { CancelListener(onDown, onUp) }
        // The size listener sits outermost, so the size it reports includes whatever the caller's
        // modifier adds, such as padding.
        val updatedModifier = Modifier
            .onSizeChanged(sizeListener)
            .then(modifier)
        val updatedTextStyle =
            textStyle
        Text(
            text = itemText,
            modifier = updatedModifier,
            style = updatedTextStyle,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
