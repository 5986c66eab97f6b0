package app.purchase

import android.view.View
import app.helpers.AppUtils
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.evmelor.EvmeLorFragment
import com.weldalio.android.presentation.view.fragments.purchase.WinBackPayWallFragment

/**
 * The meaning of the callback depends on dispatchType; every branch returns Unit. (The kinds merged
 * in from the UI library's own lambdas are not the app's and are left out.)
 */
class FragmentActionHandler(
    private val dispatchType: Int,
    private val targetFragment: Any
) : (Any?) -> Any {

    override fun invoke(it: Any?): Any {
        return when (dispatchType) {
            0 -> {
                // it must be a non-null Boolean. true shows the progress bar, and false hides it.
                val result = it as Boolean
                val fragment = targetFragment as WinBackPayWallFragment
                fragment.apply {
                    viewBinding.progress.visibility = if (result) View.VISIBLE else View.GONE
                }
                Unit
            }
            2 -> {
                val fragment = targetFragment as EvmeLorFragment
                fragment.apply {
                    AppUtils.showSnackbar(
                        requireView(),
                        getString(R.string.challenges_picture)
                    )
                    showLoading(false)
                }
                Unit
            }
            else -> Unit
        }
    }
}
