package app.adapter

import android.view.View
import com.weldalio.android.models.domain.ProblemItem

/** A tap on a problem row: hands the row's problem to the adapter's click handler. */
class ProblemClickListener(
    private val adapter: ProblemAdapter,
    private val item: ProblemItem
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.onItemClickListener(item)
    }
}
