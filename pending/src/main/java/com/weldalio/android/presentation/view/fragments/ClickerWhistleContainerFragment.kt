/*
 * Hosts a tabbed ViewPager2 that switches between the whistle and clicker pages, restoring the
 * last page from preferences and saving each new selection. onViewCreated binds the adapter,
 * attaches the tab mediator, sets the title and page from the stored tab index, and only then
 * registers pageChangeListener. onDestroyView unregisters that listener. Each selection is
 * forwarded to a grandparent InsideNavigationFragment when there is one, stored, and shown in the
 * title. The header also shows the stored avatar, or a placeholder image when there is none.
 */
package com.weldalio.android.presentation.view.fragments

import adapters.ClickerWhistleContainerAdapter

import android.os.Bundle
import android.view.View

import androidx.viewpager2.widget.ViewPager2

import base.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.weldalio.android.R
import com.weldalio.android.databinding.ClickerWhistleContainerFragmentBinding
import com.weldalio.android.presentation.view.fragments.inside.InsideNavigationFragment
import com.google.android.material.tabs.TabLayoutMediator

class ClickerWhistleContainerFragment :
    BaseFragment(R.layout.clicker_whistle_container_fragment) {

    lateinit var clickerWhistleAdapter: ClickerWhistleContainerAdapter

    private val viewBinding by viewBinding(ClickerWhistleContainerFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        clickerWhistleAdapter = ClickerWhistleContainerAdapter(this)
        viewBinding.pager.adapter = clickerWhistleAdapter
        viewBinding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {

            }
        })
        // The tab configuration callback is empty, so tabs get no text or icon here; attach only
        // links tab clicks and pager scrolling.
        TabLayoutMediator(viewBinding.tabs, viewBinding.pager) { _, _ -> }
            .attach()
        // The title is set by hand because the page restore below runs before pageChangeListener
        // is registered, so the listener doesn't run for it.
        updateTitle(preferences().getClickerWhistleTab())
        with(viewBinding) {
            // Jumps straight to the stored page without animation; because this happens before
            // registration, the restore doesn't write the tab back or notify the parent.
            pager.setCurrentItem(preferences().getClickerWhistleTab(), false)
            pager.registerOnPageChangeCallback(pageChangeListener)

            if (preferences().getAvatar() != null) {
                // circleCrop clips the image to a circle; the memory cache is skipped while the
                // disk cache keeps both the source and the transformed result.
                Glide.with(requireContext())
                    .load(preferences().getAvatar())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true)
                    .circleCrop()
                    .into(ivAvatar)
            } else {
                ivAvatar.setImageResource(R.drawable.ill_profile_empty)
            }

            ivAvatar.setOnClickListener {

            }
        }
    }

    /**
     * Position 0 shows the whistle title and any other value shows clicker, so a stored index of 5
     * would still read as clicker.
     */
    private fun updateTitle(position: Int) {
        viewBinding.apply {
            if (position == 0) {
                tvTitle.text = "${getString(R.string.whistle)}"
            } else {
                tvTitle.text = "${getString(R.string.clicker)}"
            }
        }
    }


    /**
     * Kept in a field so the same instance can be unregistered in onDestroyView.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {

            // Only notifies when this fragment sits two levels under InsideNavigationFragment;
            // under any other host the call is skipped.
            if (this@ClickerWhistleContainerFragment.parentFragment?.parentFragment is InsideNavigationFragment) {
                (this@ClickerWhistleContainerFragment.parentFragment
                    ?.parentFragment as InsideNavigationFragment)
                    .onClickerWhistleTabSelected(position)
            }

            preferences().setClickerWhistleTab(position)
            updateTitle(position)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Balances the registration made in onViewCreated, so a later view doesn't add a second
        // listener alongside this one.
        viewBinding.pager.unregisterOnPageChangeCallback(pageChangeListener)
    }

}
