/*
 * Updates quiz and step screens from values passed in, with _arity choosing the receiver cast. One
 * path sets the congratulation text, and one forwards the value to q1_2.a_2.q with the receiver.
 * The last path replaces the newest step in a SolviNixFragment's list, lays out the answer
 * controls that its response type asks for, and scrolls the list down. Controls are only ever made
 * visible and given fresh listeners here; none is hidden.
 */
package app.quizzes

import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import app.listeners.DetailClickListener
import app.listeners.DetailClickListener as SubmitClickListener
import app.solvinix.FirstButtonClickListener
import app.solvinix.FirstButtonPairClickListener
import app.solvinix.ProgressIncrementClickListener as FirstOptionClickListener
import app.solvinix.NextStepClickListener
import app.solvinix.SecondButtonClickListener
import app.solvinix.SecondButtonPairClickListener
import app.solvinix.ProgressDecrementClickListener as SecondOptionClickListener
import com.weldalio.android.R
import com.weldalio.android.models.domain.StepItem
import com.weldalio.android.presentation.view.fragments.solvinix.SolviNixFragment
import com.weldalio.android.presentation.view.fragments.quizzes.QuizzesStartFragment
import s2.q1_2

class QuizzesNarrativeUpdater(val _arity: Int, val receiver: Any?) : Function1<Any?, Any?> {

    override fun invoke(p0: Any?): Any? {
        return when (_arity) {
            0 -> {
                val fragment = receiver as QuizzesStartFragment
                val text = p0 as String?
                fragment.binding.txCongratulationText.setText(text)
                Unit
            }
            1 -> {
                val target = receiver as q1_2
                q1_2.a_2.q(p0 as q1_2.a_2, target, 0, 0)
                Unit
            }
            else -> {
                val fragment = receiver as SolviNixFragment
                val item = p0 as StepItem?
                val adapter = fragment.stepAdapter!!
                val step = item!!
                // The last step is replaced by its updated version
                val steps = adapter.steps
                // The list must be non-empty: with no steps, lastIndex is -1 and the assignment
                // throws.
                steps[steps.lastIndex] = step
                adapter.notifyItemChanged(steps.lastIndex)
                // The step must carry a response, or this assertion throws before any button is
                // set up.
                val narrative = step.response!!
                val binding = fragment.binding
                // Types 0 to 4 each set up their own controls. Any other type sets up none but
                // still scrolls.
                when (narrative.type) {
                    0 -> {
                        val btnAction = binding.btnAction
                        btnAction.text = narrative.buttons[0].message
                        btnAction.visibility = View.VISIBLE
                        btnAction.setOnClickListener(NextStepClickListener(fragment, fragment.optionsBinding))
                    }
                    // Types 1, 2 and 3 read buttons[1], so their responses need at least two
                    // buttons.
                    1 -> {
                        val btnLeft = binding.btnLeft
                        val btnRight = binding.btnRight
                        btnLeft.text = narrative.buttons[0].message
                        btnRight.text = narrative.buttons[1].message
                        binding.twoButtonsLayout.visibility = View.VISIBLE
                        binding.btnLeft.setOnClickListener(FirstButtonClickListener(fragment, fragment.optionsBinding))
                        btnRight.setOnClickListener(SecondButtonClickListener(fragment, fragment.optionsBinding))
                    }
                    // Both the single action button and the pair are shown, and the first button's
                    // label goes on the action button and the left button alike.
                    2 -> {
                        val btnAction = binding.btnAction
                        val btnRight = binding.btnRight
                        val btnLeft = binding.btnLeft
                        btnAction.text = narrative.buttons[0].message
                        btnLeft.text = narrative.buttons[0].message
                        btnRight.text = narrative.buttons[1].message
                        btnAction.visibility = View.VISIBLE
                        binding.twoButtonsLayout.visibility = View.VISIBLE
                        btnAction.setOnClickListener(DetailClickListener(1, fragment.optionsBinding, fragment))
                        btnLeft.setOnClickListener(FirstOptionClickListener(0, fragment.optionsBinding, fragment))
                        btnRight.setOnClickListener(SecondOptionClickListener(0, fragment.optionsBinding, fragment))
                    }
                    // Here the second label goes to the secondary button instead of the right-hand
                    // one.
                    3 -> {
                        val btnAction = binding.btnAction
                        val btnSecondary = binding.btnSecondary
                        btnAction.text = narrative.buttons[0].message
                        btnSecondary.text = narrative.buttons[1].message
                        btnSecondary.visibility = View.VISIBLE
                        btnAction.visibility = View.VISIBLE
                        btnAction.setOnClickListener(FirstButtonPairClickListener(fragment, fragment.optionsBinding))
                        btnSecondary.setOnClickListener(SecondButtonPairClickListener(fragment, fragment.optionsBinding))
                    }
                    4 -> {
                        val btnAction = binding.btnAction
                        val rgOptions = binding.rgOptions
                        btnAction.text = narrative.sendButtonText
                        // Removing old options and clearing the checked state first keeps options
                        // from a previous step out of the group.
                        rgOptions.removeAllViews()
                        rgOptions.clearCheck()
                        val inflater = LayoutInflater.from(fragment.requireContext())
                        var index = 0
                        for (button in narrative.buttons) {
                            // Inflating with attachToRoot false takes the layout params from the
                            // group, and addView below then attaches the row.
                            val view = inflater.inflate(R.layout.radio_button_item, rgOptions, false)
                            val radioButton = view.findViewById<RadioButton>(R.id.rbItem)!!
                            radioButton.text = button.message
                            // The option's position serves as its view id
                            radioButton.id = index
                            rgOptions.addView(view)
                            // With three buttons, the radio ids become 0, 1 and 2, matching
                            // positions in narrative.buttons.
                            index++
                        }
                        binding.optionsContainer.visibility = View.VISIBLE
                        rgOptions.visibility = View.VISIBLE
                        btnAction.visibility = View.VISIBLE
                        // Submitting goes through the same listener class as the action button of
                        // type 2, both with argument 1.
                        btnAction.setOnClickListener(SubmitClickListener(1, fragment.optionsBinding, fragment))
                    }
                }
                // Targeting steps.size scrolls toward the bottom of the list after the update.
                fragment.linearSmoothScroller.targetPosition = fragment.stepAdapter!!.steps.size
                val layoutManager = binding.content.layoutManager!!
                layoutManager.startSmoothScroll(fragment.linearSmoothScroller)
                Unit
            }
        }
    }
}
