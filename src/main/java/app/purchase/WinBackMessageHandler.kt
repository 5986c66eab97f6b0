package app.purchase

import android.view.View
import app.helpers.AppUtils
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.purchase.WinBackPayWallFragment
import t0.h_2

/**
 * dispatchType 0 casts targetFragment to WinBackPayWallFragment, and any other value casts it to
 * h_2. A mismatched pair throws ClassCastException.
 */
class WinBackMessageHandler(
    private val dispatchType: Int,
    private val targetFragment: Any
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (dispatchType) {
            0 -> {
                val fragment = targetFragment as WinBackPayWallFragment
                fragment.apply {
                    // A null message falls back to billing_problem. The progress bar is hidden
                    // before the snackbar is shown.
                    val message = it as String? ?: getString(R.string.billing_problem)
                    viewBinding.progress.visibility = View.GONE
                    AppUtils.showSnackbar(
                        requireView(),
                        message
                    )
                }
            }
            else -> {
                (targetFragment as h_2).h?.invalidate()
            }
        }
    }
}
