package app.adapter

import android.view.View

/** kind 0: "no thanks" under the home list's unlock button goes to the adapter's thanks listener. */
class BannerClickDispatcher(private val kind: Int, private val adapter: TodayAdapter) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.onThanksClickListener()
    }
}
