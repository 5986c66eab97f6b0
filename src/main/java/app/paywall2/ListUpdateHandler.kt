/*
 * Callback for four screens chosen by `kind`: the centre yearly price column of the purchase
 * screen, an offer text built from two products, the content list of the courses screen, and
 * navigation to the profile. The list branch is where the other handlers of this package meet. It
 * builds the adapter with ContentActionHandler, ExploreActionHandler, FragmentActionHandler and
 * FragmentClickHandler set to the kinds that serve that list. It also restores the layout state
 * those handlers save before navigating.
 */
package app.paywall2

import app.adapter.DispatchingCallback
import app.adapter.TodayAdapter
import app.billing.Product2
import com.weldalio.android.models.domain.ContentItem as LegoItem
import app.behavior.ItemCallback
import app.trainer.ReorderCallback
import app.challenges.ChallengeActionHandler
import app.challenges.ChallengeCallback
import app.challenges.ViewActionFunction
import app.helpers.AppUtils
import app.knowledge.ItemClickHandler
import app.knowledge.StateChangeHandler
import app.listeners.BaseScreenFragment
import app.listeners.DailyToggleAction
import app.listeners.MyCoursesFragment2
import app.listeners.ProfileDismissAction
import app.listeners.ProfileNavigationAction
import app.listeners.ProfileSettingsAction
import app.listeners.ViewModelHolder
import app.listeners.ViewStateUpdater
import app.navigation.OnboardingStep
import app.purchase.ExpensiveOfferLinkHandler
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.TrainingWithoutTabsFragment
import com.weldalio.android.presentation.view.fragments.paywall.PurchaseHFragment
import com.weldalio.android.presentation.view.fragments.purchase.ExpensiveOfferFragment
import com.weldalio.android.presentation.view.helpers.WrapContentLinearLayoutManager

// Shared callback for several fragments; `kind` selects which fragment and action it serves.
class ListUpdateHandler(private val target: BaseScreenFragment, private val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? { return when (kind) {
        0 -> {
            target as PurchaseHFragment
            (value as Product2?)?.let { product ->
                target.binding.periodCenter.text = target.resources.getString(R.string.per_year_n_then, product.price)
                target.binding.pricePerMonthCenter.text = target.resources.getString(
                    R.string.month_price, AppUtils.formatPrice(product, 12f)
                )
            }
            Unit
        }
        1 -> {
            target as ExpensiveOfferFragment
            val productList = value as List<Product2?>
            // Fewer than two entries ends the branch early with Unit. With two or more,
            // destructuring takes the first as monthly and the second as yearly and ignores the
            // rest, and buildPriceText receives the yearly price first. If either product is null,
            // the offer text is left as it was.
            if (productList.size < 2) return Unit
            val (monthly, yearly) = productList
            if (monthly != null && yearly != null) {
                val price = target.buildPriceText(yearly.price, monthly.price)
                target.viewBinding.offerText.text = price
            }
            Unit
        }
        2 -> {
            target as MyCoursesFragment2
            val list = value as List<LegoItem>
            // Without an item animator, item updates are applied with no change animations.
            target.binding.recyclerView.itemAnimator = null
            // The adapter is built only when none exists yet or the RecyclerView has no adapter
            // attached, and later calls reuse it and only push new items.
            if (target.headerAdapter == null || target.binding.recyclerView.adapter == null) {
                target.headerAdapter = TodayAdapter(
                    preferenceManager = target.prefs,
                    onCourseClickListener = ChallengeActionHandler(target, 3),
                    avatarClickListener = ProfileNavigationAction(target),
                    onSettingClickListener = StateChangeHandler(target, 1),
                    onProblemClickListener = DispatchingCallback(3, target),
                    dogBehaviorClickListener = ItemCallback(1, target),
                    bannerClickListener = ProfileSettingsAction(target),
                    onPostcardClickListener = DailyToggleAction(target),
                    onUnlockClickListener = ProfileDismissAction(target),
                    onThanksClickListener = ViewStateUpdater(target),
                    askDogTrainerClickListener = ReorderCallback(3, target),
                    welcomeCardClickedListener = FragmentActionHandler(target, 3),
                    workoutCardClickedListener = FragmentClickHandler(target, 2),
                    onChallengeClickListener = ContentActionHandler(2, target),
                    specialProgramsCardClickedListener = ExploreActionHandler(target, 2),
                    behaviourCoachingContentItemListener = ChallengeCallback(target, 2),
                    onQuizClickListener = ViewActionFunction(target, 2),
                    firstDayClickListener = ViewModelHolder(target),
                    chatWithVetContentItemListener = ExpensiveOfferLinkHandler(target, 1),
                    healthCareTipsContentItemListener = ItemClickHandler(target, 1)
                )
                target.binding.recyclerView.apply {
                    layoutManager = WrapContentLinearLayoutManager(target.requireContext())
                    adapter = target.headerAdapter
                }
                // The saved layout state is restored only right after a fresh adapter is attached,
                // which brings back the position stored by the click handlers before they
                // navigated away.
                target.viewModel.savedState?.let {
                    target.binding.recyclerView.layoutManager?.onRestoreInstanceState(it)
                }
            }

            // Every call ends by sending the list to the adapter, whether or not it was just
            // built.
            if(target.headerAdapter != null) {
                target.headerAdapter?.updateItemsForViewportAdapter(list)
            }
            Unit
        }
        else -> {
            target as TrainingWithoutTabsFragment
            target.pushScreenInteractor.openScreen(OnboardingStep.PROFILE)
            Unit
        }
    } }
}
