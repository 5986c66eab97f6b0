/*
 * Hosts the challenge tabs in a ViewPager2 and remembers the selected tab between visits.
 * onViewCreated logs the screen as free or paid, attaches the adapter and the tab mediator, and
 * restores prefs.selectedChallengesTab without animation. It then registers pageChangeCallback so
 * that each later selection is stored through prefs.onTabSelected, and onDestroyView unregisters
 * it. The profile image shows the avatar URL from prefs, or a placeholder when there is none.
 */
package com.weldalio.android.presentation.view.fragments

import by.kirich1409.viewbindingdelegate.viewBinding

import app.adapter.ChallengePagerAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.weldalio.android.databinding.ChallengesContainerFragmentBinding
import com.bumptech.glide.Glide
import com.weldalio.android.R
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.holders.ChallengesProfileClickListener
import app.listeners.BaseScreenFragment
import app.listeners.ChallengesTabConfigurator

class ChallengesContainerFragment : BaseScreenFragment(R.layout.challenges_container_fragment) {

    private val viewBinding by viewBinding({ fragment: Fragment -> ChallengesContainerFragmentBinding.bind(fragment.requireView()) })

    override fun onDestroyView() {
        super.onDestroyView()
        // The callback object lives as long as the fragment, but the pager goes away with the
        // view, so it is detached here to avoid holding onto the old pager.
        viewBinding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    lateinit var challengesAdapter: ChallengePagerAdapter

    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.trackEvent(
            "screen_challenge",
            mapOf("user" to if (prefs.isFreeUser()) "free" else "paid"),
        )

        challengesAdapter = ChallengePagerAdapter(this)
        viewBinding.viewPager.adapter = challengesAdapter
        TabLayoutMediator(viewBinding.tabLayout, viewBinding.viewPager, ChallengesTabConfigurator(this)).attach()
        // Keeps up to two pages on each side of the current one alive.
        viewBinding.viewPager.offscreenPageLimit = 2
        // The callback is registered only after this jump, so restoring the saved tab is not
        // itself reported back to prefs.
        viewBinding.viewPager.setCurrentItem(prefs.selectedChallengesTab, false)
        viewBinding.viewPager.registerOnPageChangeCallback(pageChangeCallback)

        prefs.getAvatarUrl()?.let {
            // The load skips Glide's memory cache and is cropped to a circle, and with a null URL
            // the elvis branch sets the empty profile drawable.
            Glide.with(requireContext()).load(it).circleCrop().skipMemoryCache(true).into(viewBinding.imageView)
        } ?: viewBinding.imageView.setImageResource(R.drawable.ill_profile_empty)

        viewBinding.imageView.setOnClickListener(ChallengesProfileClickListener(1, this))
    }

    /**
     * Callback to be notified of page changes so we can save the current tab index
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            prefs.onTabSelected(position)
        }
    }
}
