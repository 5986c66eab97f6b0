package app.adapter

import android.view.View
import app.lessondetail.FragmentResultHandler
import com.weldalio.android.models.domain.StoreItem

/** A store category row (older layout): hands the tapped category to the store list's handler. */
class RecommendedItemClickListener(
    private val onStoreItemClickListener: FragmentResultHandler,
    private val item: StoreItem
) : View.OnClickListener {
    override fun onClick(v: View?) {
        onStoreItemClickListener(item)
    }
}
