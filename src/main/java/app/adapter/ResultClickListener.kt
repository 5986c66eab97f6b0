package app.adapter

import android.view.View
import app.ui.holders.ToggleViewHolder2
import com.weldalio.android.models.domain.ResultItem

/**
 * An answer row's click: ticks the row's checkbox and hands the answer to the adapter's handler.
 */
class ResultClickListener(
    private val holder: ToggleViewHolder2,
    private val resultItem: ResultItem,
    private val adapter: DogBehaviorResultAdapter
) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.binding.checkbox.isChecked = true
        adapter.onDogBehaviorClickListener(resultItem)
    }
}
