package app.purchase

import android.view.View
import app.helpers.AppUtils
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.purchase.WinBackPayWallFragment

/**
 * dispatchType 0 casts targetFragment to WinBackPayWallFragment; a mismatched pair throws
 * ClassCastException. (The kind merged in from the UI library's own lambdas is left out.)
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
        }
    }
}
