/*
 * Supplies selection details for one row to the RecyclerView selection library. The position is
 * the holder's binding adapter position, and the key is the id of the item at that position.
 */
package app.ui.holders

import androidx.recyclerview.selection.ItemDetailsLookup as NotifyDataSetChangedObservable
import com.weldalio.android.models.domain.PreferenceItem

class PreferenceItemSource(
        val holder: TrackedViewHolder,
        val itemProvider: (Int) -> PreferenceItem
) : NotifyDataSetChangedObservable.ItemDetails<String>() {

    override fun getPosition(): Int {
        return holder.bindingAdapterPosition
    }

    override fun getSelectionKey(): String {
        // The position is passed straight to itemProvider, including -1 (NO_POSITION) while the
        // holder is detached.
        return itemProvider(holder.bindingAdapterPosition).id
    }

}
