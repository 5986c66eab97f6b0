/*
 * Shows a level picker of three radio buttons on an onboarding screen. A LorlaRenSixViewModel is
 * built from the base fragment's analytics, its push and pop screen interactors and this screen's
 * data. The saved selectedIndex checks a radio button when the view is created. Taps on the radio
 * buttons go to one shared listener, and back pops the screen. The view model observes the
 * fragment lifecycle from view creation until view destruction.
 */
package com.weldalio.android.presentation.view.fragments.lorlaren

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.lifecycle.ViewModelProvider
import app.listeners.BaseScreenFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.OnboardingLSixFragmentBinding as LorlaRenSixFragmentBinding
import lorlaren.LevelSelectClickListener
import lorlaren.LorlaRenScreenData
import app.base.ViewModelFactory
@Suppress("UNCHECKED_CAST")
class LorlaRenSixFragment :
    BaseScreenFragment(R.layout.onboarding_l_six_fragment) {

    lateinit var viewModel: LorlaRenSixViewModel

    /**
     * Index of the checked child in radioGroup, where -1 means none. getChildAt returns null for
     * an index out of range, so with -1 the safe cast yields null and no button is checked.
     */
    var selectedIndex: Int = -1

    private val viewBinding by viewBinding(LorlaRenSixFragmentBinding::bind)

    /**
     * Read first by the factory below, and throws ClassCastException if the screen data is of
     * another type.
     */
    private val screenData by lazy { getScreenData() as LorlaRenScreenData }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory {
                // Runs only when the provider has no stored instance, so later views reuse the
                // view model created with the first screenData.
                LorlaRenSixViewModel(analytics, pushScreenInteractor, popScreenInteractor, screenData)
            }
        )[LorlaRenSixViewModel::class.java]

        (viewBinding.radioGroup.getChildAt(selectedIndex) as? RadioButton)?.isChecked = true


        /** Level Select Click Listeners */
        viewBinding.apply {
            // A single instance, given the binding and the fragment, serves all three buttons.
            val levelSelectClickListener = LevelSelectClickListener(this, this@LorlaRenSixFragment)
            radioButton1.setOnClickListener(levelSelectClickListener)
            radioButton2.setOnClickListener(levelSelectClickListener)
            radioButton3.setOnClickListener(levelSelectClickListener)

            ivBack.setOnClickListener { viewModel.popScreenInteractor.openScreen() }
        }

        // Removed again in onDestroyView so each view lifetime registers the view model only once.
        lifecycle.addObserver(viewModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(viewModel)
    }
}
