/*
 * Routes a view click by its integer type, casting the untyped target to the class that type
 * expects.
 */
package app.ui.holders

import android.view.View
import com.weldalio.android.presentation.view.fragments.lorlaren.LorlaRenSevenFragment
import app.interactors.ScreenNavigator

// Type 0 toggles a WeDoneViewHolder; any other type goes back from the onboarding fragment.
internal class ClickDispatcher(
    val type: Int,
    val target: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // target must be a WeDoneViewHolder, or the cast throws ClassCastException; the
                // toggle callback runs before the buttons change.
                val holder = target as WeDoneViewHolder
                holder.changeStateClicked(true)
                holder.showState(true)
            }
            else -> {
                val fragment = target as LorlaRenSevenFragment
                fragment.viewModel.popScreenInteractor.popScreen()
            }
        }
    }
}
