/*
 * Turns one Function1 into one of five behaviours, picked by the constructor's kind. Each branch
 * casts both the argument and the stored target to the types it expects, so a kind paired with the
 * wrong target or argument fails with ClassCastException. Kind 0 tests a pair's first element
 * against a target string. Kind 1 passes an onboarding source label to a_2.a. Kinds 2 and 3
 * install list and pager adapters on a fragment's view binding. Any other kind resets the session
 * id and opens the store.
 */
package app.view.callbacks

import app.adapter.DogBehaviorAdapter2
import app.firstsession.FirstSessionStepsAdapter
import app.firstsession.StepsPageChangeCallback
import app.helpers.AppLauncher
import app.onboarding.OnboardingViewModel
import app.ui.dogbehaviour.SettingsItemHandler
import com.weldalio.android.models.domain.ContentStepItem
import com.weldalio.android.models.domain.DogBehaviorItem
import com.weldalio.android.presentation.view.fragments.SettingsFragment
import com.weldalio.android.presentation.view.fragments.dogbehaviour.DogBehaviorListFragment
import com.weldalio.android.presentation.view.fragments.firstsession.FirstSessionStepsFragment

import com.google.android.exoplayer2.source.ads.a_2
import com.google.android.material.tabs.TabLayoutMediator

// Shared callback; kind selects which screen's handler runs on target.
class FragmentCallback(
    private val kind: Int,
    private val target: Any?
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Returns a Boolean. A null first element never equals the string, and a null target
            // throws instead of comparing.
            0 -> (p1 as Pair<*, *>).first == target as String
            1 -> {
                val vm = target as OnboardingViewModel
                // Page indices outside 0..2 match no branch, so nothing is sent, but the branch
                // still returns Unit.
                when (p1 as Int) {
                    0 -> a_2.a(
                        "source",
                        "whatWeHave",
                        vm.analyticsGateway,
                        "click_onboarding_continue"
                    )
                    1 -> a_2.a(
                        "source",
                        "train15min",
                        vm.analyticsGateway,
                        "click_onboarding_continue"
                    )
                    2 -> a_2.a(
                        "source",
                        "formSkills",
                        vm.analyticsGateway,
                        "click_onboarding_continue"
                    )
                }
                Unit
            }
            2 -> {
                val me = target as DogBehaviorListFragment
                val behaviorList = p1 as List<DogBehaviorItem>
                me.viewBinding.dogBehavior.apply {
                    setHasFixedSize(true)
                    // A new adapter replaces the old one each time a list arrives. The fixed-size
                    // flag lets the RecyclerView skip relayout of its own bounds when items
                    // change.
                    adapter =
                        DogBehaviorAdapter2(
                            behaviorList,
                            me.isHomeRedesignV2(),
                            SettingsItemHandler(me, 0)
                        )
                }
                Unit
            }
            3 -> {
                val me = target as FirstSessionStepsFragment
                // A null list becomes an empty adapter, while StepsPageChangeCallback still
                // receives the raw nullable list.
                val steps = p1 as List<ContentStepItem>?
                me.pagerAdapter = FirstSessionStepsAdapter(
                    me.viewLifecycleOwner,
                    steps ?: emptyList(),
                    me,
                    me.connectionUtils,
                    false
                )

                with(me.viewBinding.viewPager) {
                    adapter = me.pagerAdapter
                    me.viewBinding.tabLayout.isClickable = false
                    // Keeps every step page alive. ViewPager2 rejects limits below 1, so an empty
                    // list still yields 1.
                    offscreenPageLimit = me.pagerAdapter!!.contentStepItems.size.coerceAtLeast(1)
                    registerOnPageChangeCallback(StepsPageChangeCallback(steps, me))
                }
                // Runs after the pager's adapter is set, because attach requires an adapter to
                // build tabs from. The empty lambda leaves the tabs unlabeled.
                TabLayoutMediator(me.viewBinding.tabLayout, me.viewBinding.viewPager) { _, _ -> }.attach()
                Unit
            }
            else -> {
                val me = target as SettingsFragment
                // Stores -1 as the session id before the store opens.
                me.prefs.sessionId = -1
                AppLauncher.openStore(me.requireContext(), me.requireContext().packageName)
                Unit
            }
        }
    }
}
