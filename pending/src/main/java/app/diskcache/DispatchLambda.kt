/*
 * Adapts one Function1 callback to three actions picked by id, each casting that, and for some ids
 * arg, to the type it expects; a mismatched pairing throws ClassCastException when invoked.
 */
package app.diskcache

import android.view.View
import app.adapter.TrickListAdapter
import com.weldalio.android.models.domain.TrickItem
import app.purchase.FragmentUiCallback
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.TricksFragment
import com.weldalio.android.presentation.view.fragments.sessioncomplete.SessionCompleteFragment

class DispatchLambda(val id: Int, val that: Any?) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (id) {
            0 -> { (that as SinkState).failed = true }
            // A true arg hides the progress view and false shows it; a null arg throws on the
            // Boolean cast.
            1 -> { val completed = arg as Boolean; (that as SessionCompleteFragment).binding.progress.visibility = if (completed) View.GONE else View.VISIBLE }
            else -> { val tricks = (arg as List<TrickItem>?)!!; with(that as TricksFragment) {
                with(binding.tricksList) {
                    if (viewModel.lessonState != null) binding.tricksList.layoutManager!!.onRestoreInstanceState(viewModel.lessonState)
                    setHasFixedSize(true)
                    // Each item width is a quarter of the screen width less a margin, e.g. 1080 px
                    // gives 270 px minus that offset.
                    adapter = TrickListAdapter(tricks, resources.displayMetrics.widthPixels / 4 - resources.getDimensionPixelOffset(R.dimen.margin_medium_large), isHomeRedesignV2(), isHomeRedesignV2(), isHomeRedesignV2(), FragmentUiCallback(that, 3))
                }
            } }
        }
    }
}
