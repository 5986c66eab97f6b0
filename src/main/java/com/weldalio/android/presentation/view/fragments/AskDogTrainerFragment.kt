/*
 * A screen with five checkboxes, a continue button and a back icon. Its binding is built by a
 * lookup over the fragment's view that runs on first use. onViewCreated logs the screen and gives
 * each checkbox, the button and the back icon its own listener object. Some listeners are built
 * from the fragment and others from the binding. PROPERTIES holds a reflective reference to the
 * viewBinding property.
 */
package com.weldalio.android.presentation.view.fragments

import adapter.CheckboxClickListener
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import app.binding.CheckboxFormBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import app.ui.dogbehaviour.SwitchingClickListener
import app.firstsession.ClickDispatcher
import app.firstsession.WellDonePopupLaterListener
import app.firstsession.WellDonePopupPlayListener
import app.listeners.AskDogTrainerSubmitListener
import app.listeners.BaseScreenFragment
import app.referral.DialogClickListener
import binding.ViewFinder

class AskDogTrainerFragment: BaseScreenFragment(R.layout.ask_dog_trainer_fragment) {

    companion object {
        @JvmField val PROPERTIES: Array<kotlin.reflect.KProperty<Any>> = arrayOf(AskDogTrainerFragment::viewBinding)
    }

    /**
     * The lambda runs when viewBinding is first read after the view exists. requireView throws
     * IllegalStateException if the binding is read while the fragment has no view.
     */
    val viewBinding: CheckboxFormBinding by viewBinding({ fragment: androidx.fragment.app.Fragment ->
        // bind the fragment's view, failing on the first missing view
        val root = fragment.requireView()
        // id is updated before each lookup, so the thrown exception names the first missing view.
        // The checks run in this order: the button, then the boxes fifth, first, fourth, second
        // and third, then ivBack, ivDog and tvTitle.
        var id = R.id.btnContinue
        val btnContinue = ViewFinder.findChild(id, root) as Button?
        if (btnContinue != null) {
            id = R.id.cbFifth
            val cbFifth = ViewFinder.findChild(id, root) as AppCompatCheckBox?
            if (cbFifth != null) {
                id = R.id.cbFirst
                val cbFirst = ViewFinder.findChild(id, root) as AppCompatCheckBox?
                if (cbFirst != null) {
                    id = R.id.cbFourth
                    val cbFourth = ViewFinder.findChild(id, root) as AppCompatCheckBox?
                    if (cbFourth != null) {
                        id = R.id.cbSecond
                        val cbSecond = ViewFinder.findChild(id, root) as AppCompatCheckBox?
                        if (cbSecond != null) {
                            id = R.id.cbThird
                            val cbThird = ViewFinder.findChild(id, root) as AppCompatCheckBox?
                            if (cbThird != null) {
                                id = R.id.ivBack
                                val ivBack = ViewFinder.findChild(id, root) as ImageView?
                                if (ivBack != null) {
                                    // ivDog and tvTitle must exist, but they are not kept in the
                                    // binding.
                                    id = R.id.ivDog
                                    if (ViewFinder.findChild(id, root) as ImageView? != null) {
                                        id = R.id.tvTitle
                                        if (ViewFinder.findChild(id, root) as TextView? != null) {
                                            return@viewBinding CheckboxFormBinding(
                                                btnContinue,
                                                cbFifth,
                                                cbFirst,
                                                cbFourth,
                                                cbSecond,
                                                cbThird,
                                                ivBack
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The screen is logged on every onViewCreated, so it is logged again whenever the view is
        // recreated.
        analytics.trackScreen("screen_trainerChat_question")

        // Inside apply, this is the CheckboxFormBinding. The five checkbox listeners receive the
        // binding, while the icon and button listeners receive the fragment through
        // this@AskDogTrainerFragment.
        viewBinding.apply {
            iconImage.setOnClickListener(SwitchingClickListener(this@AskDogTrainerFragment, 1))
            actionButton.setOnClickListener(AskDogTrainerSubmitListener(this@AskDogTrainerFragment))
            // Each checkbox gets a different listener class. The numbers are passed unchanged to
            // those constructors and are not read here.
            optionTwoBox.setOnClickListener(CheckboxClickListener(1, this))
            optionFourBox.setOnClickListener(WellDonePopupPlayListener(1, this))
            optionFiveBox.setOnClickListener(WellDonePopupLaterListener(1, this))
            optionThreeBox.setOnClickListener(ClickDispatcher(2, this))
            optionOneBox.setOnClickListener(DialogClickListener(1, this))
        }

    }

}
