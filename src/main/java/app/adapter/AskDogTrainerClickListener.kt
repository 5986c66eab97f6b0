package app.adapter

import android.view.View

/** The "ask a dog trainer" card of the home list hands its click to the adapter's listener. */
class AskDogTrainerClickListener(private val adapter: TodayAdapter) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.askDogTrainerClickListener(Unit)
    }
}
