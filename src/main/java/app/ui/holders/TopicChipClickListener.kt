package app.ui.holders

import android.view.View
import com.weldalio.android.models.domain.CourseItem

/** A topic chip of a content list: opens its course through the holder's callback, if any. */
class TopicChipClickListener(val holder: CourseItemActionViewHolder, val item: CourseItem) : View.OnClickListener {
    override fun onClick(view: View?) {
        holder.itemClickListener?.invoke(item, false)
    }
}
