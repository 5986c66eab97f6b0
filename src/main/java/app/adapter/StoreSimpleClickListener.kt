package app.adapter

import android.view.View
import app.lessondetail.FragmentResultHandler
import com.weldalio.android.models.domain.StoreItem

/** A plain store row: hands the tapped category to the store list's handler. */
class StoreSimpleClickListener(
    private val onStoreItemClickListener: FragmentResultHandler,
    private val item: StoreItem
) : View.OnClickListener {
    override fun onClick(v: View?) {
        onStoreItemClickListener(item)
    }
}
