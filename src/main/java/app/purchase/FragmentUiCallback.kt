/*
 * Runs one of four fragment actions chosen by type: it fills the welcome offer price text, shakes
 * the session-complete submit button, logs a click and opens the paywall on the courses screen, or
 * opens a lesson on the tricks screen. Only type 0 and the fallback branch read value, and each
 * casts it to what that branch expects.
 */
package app.purchase

import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import app.billing.Product2
import app.listeners.BaseScreenFragment
import com.weldalio.android.presentation.view.fragments.MyCoursesFragment
import app.referral.InsetsPaddingListener
import com.weldalio.android.R
import com.weldalio.android.models.domain.LessonItem
import com.weldalio.android.presentation.view.fragments.TricksFragment
import com.weldalio.android.presentation.view.fragments.purchase.WelcomeOfferFragment
import com.weldalio.android.presentation.view.fragments.sessioncomplete.SessionCompleteFragment

/**
 * Callback shared by several fragments; [type] selects the fragment-specific action.
 */
class FragmentUiCallback(private val target: BaseScreenFragment, private val type: Int) : (Any?) -> Unit {
	@Suppress("UNCHECKED_CAST")
	override fun invoke(value: Any?) {
		when (type) {
			0 -> {
				val fragment = target as WelcomeOfferFragment
				val products = value as List<Product2?>
				// The text is left unchanged unless at least two products arrived and the first
				// two are both non-null, so a list such as [null, p] does nothing.
				if (products.size >= 2) {
					val first = products[0]
					val second = products[1]
					if (first != null && second != null) {
						// The second product's price is passed first, then the first product's
						// price.
						fragment.viewBinding.priceText.text = fragment.buildPriceText(second.price, first.price)
					}
				}
			}
			1 -> {
				val fragment = target as SessionCompleteFragment
				// This version's session-complete screen continues through its submit button.
				fragment.binding.btnSubmit
					.startAnimation(AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.small_shake))
			}
			2 -> {
				(target as MyCoursesFragment).also {
					it.analytics.logEvent("click_today_join")
					it.showPaywall(true, false)
				}
			}
			else -> {
				val fragment = target as TricksFragment
				val item = value as LessonItem
				// The list's layout state is stored on the view model before openLesson is posted.
				// findViewById returns null when no view has the id trick, and !! then throws.
				fragment.viewModel.lessonState = with(InsetsPaddingListener) { fragment.requireView().findViewById<RecyclerView>(R.id.trick)!!.saveLayoutState("newState") }
				fragment.viewModel.openLesson.value = item
			}
		}
	}
}
