package app.adapter

import android.view.View

/** kind 0: the home list's postcard card switches the postcard (the adapter's postcard listener). */
class PostcardClickDispatcher(private val kind: Int, private val adapter: TodayAdapter) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.onPostcardClickListener()
    }
}
