/*
 * Hosts a two-page clicker and whistle pager with linked tabs, a page title and a header chosen by
 * language and redesign flag. onViewCreated attaches the adapter, tabs and two page callbacks,
 * restores the page stored in prefs, then sets the avatar and the visibility of the header views.
 * On each selection the local callback updates the parent navigation icon, saves the position and
 * retitles the page; onDestroyView unregisters that callback.
 */
package com.weldalio.android.presentation.view.fragments.clickerandwhistle

import app.adapter.InfoPagerAdapter
import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.navigation.OnboardingStep
import com.weldalio.android.R
import com.weldalio.android.databinding.ClickerWhistleContainerFragmentBinding
import com.weldalio.android.presentation.view.fragments.inside.InsideNavigationFragment
import com.google.android.material.tabs.TabLayoutMediator
import app.listeners.BaseScreenFragment
import app.whistle.PageChangeListener

class ClickerWhistleContainerFragment :
    BaseScreenFragment(R.layout.clicker_whistle_container_fragment) {

    private val viewBinding by viewBinding(ClickerWhistleContainerFragmentBinding::bind)

    lateinit var clickerWhistleAdapter: InfoPagerAdapter

    /**
     * Position 0 is the clicker page and any other position the whistle page; the navigation icon
     * is only updated when the grandparent fragment is an InsideNavigationFragment.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            if (this@ClickerWhistleContainerFragment.parentFragment?.parentFragment is InsideNavigationFragment) {
                (parentFragment?.parentFragment as InsideNavigationFragment).updateNavIcon(position)
            }
            prefs.setVersion(position)
            with(viewBinding) {
                when(position) {
                    0 -> {
                        tvTitle.text = getString(R.string.clicker)
                    }
                    else -> {
                        tvTitle.text = getString(R.string.whistle)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters the callback added at the end of setup so it is no longer called once the
        // view is gone.
        viewBinding.pager.unregisterOnPageChangeCallback(pageChangeListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        clickerWhistleAdapter = InfoPagerAdapter(this)
        viewBinding.pager.adapter = clickerWhistleAdapter
        viewBinding.pager.registerOnPageChangeCallback(PageChangeListener(this))
        // Tab labels follow the same rule as the title: position 0 reads clicker, any other
        // position whistle.
        TabLayoutMediator(viewBinding.tabs, viewBinding.pager) { tab, position ->
            tab.text = getString(if (position == 0) R.string.clicker else R.string.whistle)
        }.attach()
        // The title is set by hand because pageChangeListener is registered only after
        // setCurrentItem, so it never sees the restored selection; setCurrentItem without smooth
        // scrolling jumps straight to the stored page.
        if (prefs.getOrder() == 0) {
            viewBinding.tvTitle.text = getString(R.string.clicker)
        } else {
            viewBinding.tvTitle.text = getString(R.string.whistle)
        }
        viewBinding.pager.setCurrentItem(prefs.getOrder(), false)
        viewBinding.pager.registerOnPageChangeCallback(pageChangeListener)
        viewBinding.tabs.setBackgroundColor(requireContext().getColor(if (isHomeRedesignV2()) R.color.onboarding_bg else R.color.white))
        if (prefs.getDogAvatar() != null) {
            // Disk and memory caching are both skipped so the avatar is fetched fresh each time
            // the view is built; without an avatar the empty profile drawable is shown.
            Glide.with(requireContext())
                .load(prefs.getDogAvatar())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .centerCrop()
                .into(viewBinding.ivAvatar)
        } else {
            viewBinding.ivAvatar.setImageResource(R.drawable.ill_profile_empty)
        }
        // The dog's avatar opens the profile.
        viewBinding.ivAvatar.setOnClickListener {
            pushScreenInteractor.openScreenWithAnimation(OnboardingStep.PROFILE)
        }
        viewBinding.ivBack.setOnClickListener {
            requireActivity().onBackPressed()
        }

        viewBinding.ivCloseV2.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // For these languages the back button and clicker title replace the avatar and page title
        val lang = getString(R.string.language)
        if (lang in listOf("de", "en", "es", "fr", "it", "ru", "tr", "uk")) {
            viewBinding.ivAvatar.setVisibility(View.GONE)
            viewBinding.tvTitle.setVisibility(View.GONE)
            viewBinding.ivBack.setVisibility(View.VISIBLE)
            viewBinding.clickerTitle.setVisibility(View.VISIBLE)
        } else {
            viewBinding.ivAvatar.setVisibility(View.VISIBLE)
            viewBinding.tvTitle.setVisibility(View.VISIBLE)
            viewBinding.ivBack.setVisibility(View.GONE)
            viewBinding.clickerTitle.setVisibility(View.GONE)
        }

        // Runs after the language block, so with the redesign flag the clicker title and back
        // button stay hidden in every language, while the avatar and page title keep the language
        // choice.
        if (isHomeRedesignV2()) {
            viewBinding.clickerTitle.setVisibility(View.GONE)
            viewBinding.ivBack.setVisibility(View.GONE)
            viewBinding.newToolbarCentered.setVisibility(View.VISIBLE)
        } else {
            viewBinding.newToolbarCentered.setVisibility(View.GONE)
        }

    }
}
