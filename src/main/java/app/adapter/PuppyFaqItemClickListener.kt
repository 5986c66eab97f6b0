package app.adapter

import android.view.View

/**
 * Row click of PuppyFaqAdapter: hands the row's problem to the adapter's listener.
 */
class PuppyFaqItemClickListener(
    private val adapter: PuppyFaqAdapter,
    private val item: PuppyFaqUiItem
) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.onItemClickListener(item.item)
    }
}
