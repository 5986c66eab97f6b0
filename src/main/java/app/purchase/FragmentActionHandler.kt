package app.purchase

import android.view.View
import app.helpers.AppUtils
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.evmelor.EvmeLorFragment
import com.weldalio.android.presentation.view.fragments.purchase.WinBackPayWallFragment
import t0.h_2
import editor.n_2

/**
 * The meaning of the callback depends on dispatchType. Every branch except the last returns Unit.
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
            1 -> {
                (targetFragment as h_2).h?.invalidateContentRect()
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
            else -> {
                // Appends to the caller's list and returns whether anything was added. When d() is
                // null, the list is left unchanged and false is returned.
                val stateOwner = targetFragment as n_2
                val result: MutableList<Any> = it as MutableList<Any>
                var hasData = false
                if (stateOwner.M.d() != null) {
                    result.add(stateOwner.M.d()!!.a)
                    hasData = true
                }
                hasData
            }
        }
    }
}
