package app.ui.holders

import android.view.View
import app.knowledge.ItemClickHandler
import com.weldalio.android.models.domain.HealthCareTipsContentItem

/** The health care tips card reports its item to the list's listener on every click. */
class HealthCareTipsClickListener(
    private val listener: ItemClickHandler,
    private val item: HealthCareTipsContentItem
) : View.OnClickListener {
    override fun onClick(v: View?) {
        listener(item)
    }
}
