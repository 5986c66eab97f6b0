package app.adapter

import android.view.View
import com.weldalio.android.models.domain.HealthCareItem

/** A tap on a health-care card: hands the card's item to the adapter's click callback. */
class HealthCareItemClickListener(
    private val adapter: HealthCareAdapter,
    private val item: HealthCareItem
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.onHealthCareClickListener(item)
    }
}
