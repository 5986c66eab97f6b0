/*
 * Dispatches one callback among five fragment actions by `kind`: a no-connection dialog on the
 * purchase screen, a three-month price label, the lesson list of a skill details screen, a
 * welcome-offer tap on the courses list, and the clicker screen for the training fragment. Every
 * branch casts `target` first and returns Unit.
 */
package app.paywall2

import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.LessonAdapter4
import app.billing.Product2
import com.weldalio.android.models.domain.LessonItem
import app.helpers.AppUtils
import app.listeners.BaseScreenFragment
import app.listeners.MyCoursesFragment2
import app.navigation.OnboardingStep
import app.referral.InsetsPaddingListener
import app.referral.NoConnectionDialogFragment
import com.weldalio.android.R
import com.weldalio.android.models.domain.SettingItem
import com.weldalio.android.presentation.view.fragments.TrainingFragment
import com.weldalio.android.presentation.view.fragments.paywall.PurchaseHFragment
import com.weldalio.android.presentation.view.fragments.purchase.DogTrainerOfferFragment
import com.weldalio.android.presentation.view.fragments.skilldetails.SkillDetailsFragment

// Shared callback for several fragments; `kind` selects which fragment and action it serves.
class FragmentActionHandler(private val target: BaseScreenFragment, private val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            target as PurchaseHFragment
            val dialog = NoConnectionDialogFragment()
            // Attaching through childFragmentManager ties the dialog to the purchase fragment's
            // lifecycle, and the incoming value is ignored.
            dialog.show(target.childFragmentManager, dialog.tag)
            Unit
        }
        1 -> {
            // Null products leave both labels untouched, and formatPrice receives 3f here, against
            // 1f and 12f on the purchase screen columns.
            target as DogTrainerOfferFragment
            (value as Product2?)?.let { product ->
                target.viewBinding.threeMonthText.text = target.getString(R.string.per_3_month_new, product.price)
                target.viewBinding.monthPriceText.text = target.resources.getString(
                    R.string.month_price, AppUtils.formatPrice(product, 3f)
                )
            }
            Unit
        }
        2 -> {
            target as SkillDetailsFragment
            val items = value as List<LessonItem>
            target.viewBinding.lessons.layoutManager = LinearLayoutManager(target.context)
            // The saved scroll position is restored right after the new layout manager is set, so
            // the `!!` cannot hit null, and a null saved position leaves the list at the top.
            target.viewModel.scrollPosition?.let { target.viewBinding.lessons.layoutManager!!.onRestoreInstanceState(it) }
            target.viewBinding.lessons.setHasFixedSize(true)
            // Each call builds a fresh layout manager and adapter, so a repeated call replaces the
            // old list setup instead of adding to it.
            val adapter = LessonAdapter4(0, 0, target, target.prefs, null)
            target.viewBinding.lessons.adapter = adapter
            adapter.updateItems(items)
            Unit
        }
        3 -> {
            target as MyCoursesFragment2
            val item = value as SettingItem
            with(target) {
                // The layout state is saved before leaving so that ListUpdateHandler can restore
                // the list later.
                viewModel.savedState = with(InsetsPaddingListener) { binding.recyclerView.saveLayoutState("newState") }
                viewModel.pushScreenInteractor.openScreen(OnboardingStep.WELCOME_OFFER)
            }
            Unit
        }
        else -> {
            target as TrainingFragment
            target.pushScreenInteractor.openScreen(OnboardingStep.CLICKER)
            Unit
        }
    }
}
