/*
 * Routes one callback type to one of several actions picked by kind, casting target and the
 * argument to the types that action expects. Kind 0 records a Float in MapRegistry.entries under
 * the target string, 1 fills a promo fragment's prize text, 2 shows a snackbar error on a
 * knowledge fragment, and any other kind updates a courses fragment's view model. A target or
 * argument of the wrong type makes its cast throw.
 */
package app.adapter

import app.billing.Product
import app.billing.prize
import app.helpers.AppUtils
import com.weldalio.android.presentation.view.fragments.MyCoursesFragment
import app.referral.InsetsPaddingListener.saveLayoutState
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.knowledge.KnowledgeFragment
import com.weldalio.android.presentation.view.fragments.purchase.PromoActionFragment

/** Shared callback whose action is picked by [kind]; [target] is the object it acts on. */
class DispatchingCallback(
    val kind: Int,
    val target: Any,
) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> {
                val entry = target as String
                val value = p0 as Float
                MapRegistry.entries[entry] = value
            }
            1 -> {
                val fragment = target as PromoActionFragment
                val product = p0 as Product?
                if (product != null) {
                    fragment.viewBinding.prizeText.text =
                        fragment.getString(R.string.get_prize, product.prize)
                }
            }
            2 -> {
                val fragment = target as KnowledgeFragment
                // The argument is ignored for this kind.
                AppUtils.showSnackbar(
                    fragment.requireView(),
                    fragment.getString(R.string.selnodex_error)
                )
            }
            else -> {
                val fragment = target as MyCoursesFragment
                val current = p0 as Boolean
                val vm = fragment.viewModel
                // The list's layout state is stored under "newState" before currentTab changes.
                vm.savedState = fragment.binding.recyclerView.saveLayoutState("newState")
                vm.currentTab.value = current
            }
        }
    }
}
