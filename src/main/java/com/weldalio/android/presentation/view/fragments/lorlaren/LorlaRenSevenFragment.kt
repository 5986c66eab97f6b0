/*
 * Sets up an onboarding preference screen. It gets a LorlaRenPreferenceViewModel scoped to this
 * fragment and sends its preferenceItems to a callback while the view exists. It attaches click
 * listeners to the back and next buttons. The view model is added as an observer of the fragment
 * lifecycle in onViewCreated and removed in onDestroyView.
 */
package com.weldalio.android.presentation.view.fragments.lorlaren

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.listeners.BaseScreenFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import catalogue.CatalogueArgs
import com.weldalio.android.R
import com.weldalio.android.databinding.OnboardingLSevenFragmentBinding as LorlaRenSevenFragmentBinding
import common.LazyInitializer
import common.PreferenceItemsCallback
import app.ui.holders.ClickDispatcher
import lorlaren.LorlaRenPreferenceViewModel
import app.training.ViewModelFactory as OnboardingLPreferenceViewModelCreator
import app.challenges.SettingsClickListener
import app.base.ViewModelFactory
import app.provider.ObjectProvider
@Suppress("UNCHECKED_CAST")
class LorlaRenSevenFragment :
    BaseScreenFragment(R.layout.onboarding_l_seven_fragment) {

    lateinit var viewModel: LorlaRenPreferenceViewModel

    lateinit var bindingDelegateFactory: PreferenceAdapter

    var optionalListener: CatalogueArgs? = null

    private val viewBinding by viewBinding(LorlaRenSevenFragmentBinding::bind)

    /**
     * Held as a Kotlin Lazy rather than a delegated property, so readers must use args.value, and
     * the initializer runs on that first read.
     */
    val args = lazy(LazyInitializer(1, this))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The provider keeps one instance per fragment, so the factory runs only when no view
        // model is stored yet. The inner factory's unchecked cast is what the class-level
        // suppression covers.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(OnboardingLPreferenceViewModelCreator(this, 1) as ObjectProvider<LorlaRenPreferenceViewModel>)
        )[LorlaRenPreferenceViewModel::class.java]
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, so the
        // callback never runs against a dead binding.
        viewModel.preferenceItems.observe(viewLifecycleOwner, Observer(PreferenceItemsCallback(2, this)))

        viewBinding.apply {
            ivBack.setOnClickListener(ClickDispatcher(1, this@LorlaRenSevenFragment))

            btnNext.setOnClickListener(SettingsClickListener(2, this@LorlaRenSevenFragment))
        }

        // This uses the fragment lifecycle, which outlives the view, so the matching removal in
        // onDestroyView keeps a recreated view from registering the same view model twice.
        lifecycle.addObserver(viewModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(viewModel)
    }
}
