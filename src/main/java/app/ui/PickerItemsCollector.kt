/*
 * Keeps a text holder in sync with a picker's scroll position. A snapshotFlow emits the first
 * visible index, IndexedItemCollector shifts it by the initial index and wraps it into a string,
 * distinctUntilChanged drops consecutive repeats, and PickerSelectionCollector writes each
 * remaining string into the holder.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * This suspends for as long as the snapshot flow is collected, so it has to run in a coroutine
 * that is cancelled to stop it.
 */
suspend fun PickerItemsCollector(
    pickerState: LazyListState,
    initialIndex: Int,
    items: List<String>,
    selectedHolder: TextState,
) {
    val pickerStateFlow = snapshotFlow { pickerState.firstVisibleItemIndex }
    val collector = PickerSelectionCollector(selectedHolder)
    // The comparison is applied after mapping, so consecutive indexes that land on equal strings
    // write the holder only once.
    val flow = PickerItemsFlow(pickerStateFlow, initialIndex, items).distinctUntilChanged()
    flow.collect(collector)
}

internal class PickerSelectionCollector(
    private val selectedHolder: TextState
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        selectedHolder.text.value = value
    }
}

internal class PickerItemsFlow(
    private val source: Flow<Int>,
    private val initialIndex: Int,
    private val items: List<String>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collect call builds its own mapping collector, so separate collections do not share
        // any state.
        val pickerCollector = IndexedItemCollector(collector, initialIndex, items)
        source.collect(pickerCollector)
    }
}

// Maps a list index to its item, wrapping around the list size
internal class IndexedItemCollector(
    private val downstream: FlowCollector<String>,
    private val initialIndex: Int,
    private val items: List<String>
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // For example, first visible index 5 with initialIndex 2 and 4 items gives 7 % 4 = 3,
        // which emits items[3].
        val currentIndex = value + initialIndex
        val currentItem = items[currentIndex % items.size]
        downstream.emit(currentItem)
    }
}
