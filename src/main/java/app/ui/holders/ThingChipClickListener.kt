package app.ui.holders

import android.view.View
import com.weldalio.android.models.domain.ThingItem

/** A thing chip of a content list: hands its item to the holder's click callback, if any. */
class ThingChipClickListener(val holder: ThingViewHolder, val item: ThingItem) : View.OnClickListener {
    override fun onClick(view: View?) {
        holder.onItemClick?.invoke(item)
    }
}
