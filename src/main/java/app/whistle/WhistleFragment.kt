/*
 * Whistle screen that builds a WhistleViewModel, wires its buttons, seek bar and touch area to
 * listener classes that act on that model, and registers the model on the fragment's lifecycle.
 * The seek bar's position and label start from prefs.getCoins(). The listeners reach back through
 * the public viewModel, binding and showFrequency members, so viewModel must be set in
 * onViewCreated before any of them fires.
 */
package app.whistle

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.analytics.ResourceProvider
import app.base.ViewModelFactory
import app.solvinix.ProgressDecrementClickListener
import app.solvinix.ProgressIncrementClickListener
import app.di.AppGraph
import app.di.ServiceProvider
import app.interactors.WhistleClickerInteractor
import app.listeners.BaseScreenFragment
import app.listeners.MultiActionHandler
import app.quizzes.ResultObserver
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.WhistleFragmentBinding
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.Format
import java.util.Locale

class WhistleFragment() : BaseScreenFragment(R.layout.whistle_fragment) {

    lateinit var viewModel: WhistleViewModel
    lateinit var resourceManager: ResourceProvider
    val binding: WhistleFragmentBinding by viewBinding(WhistleFragmentBinding::bind)

    lateinit var whistleClickerInteractor: WhistleClickerInteractor

    /**
     * Both components are asserted non-null, so a host without AppGraph or ServiceProvider fails
     * here.
     */
    override fun injectDependencies() {
        super.injectDependencies()
        whistleClickerInteractor = getComponent(AppGraph::class.java)!!.whistleClickerInteractor
        resourceManager = getComponent(ServiceProvider::class.java)!!.resourceManager
    }

    /**
     * Groups thousands with a space using English symbols, so 24000 becomes "24 000" inside the
     * value_hz string.
     */
    fun showFrequency(progress: Int) {
        with(binding) {
            val decimalFormat = DecimalFormatSymbols(Locale.ENGLISH)
            decimalFormat.setGroupingSeparator(' ')
            val numberFormat: Format = DecimalFormat("###,###", decimalFormat)
            tvFrequency.text = getString(R.string.value_hz,numberFormat.format(progress))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the addObserver in onViewCreated, so a recreated view does not attach the model
        // twice.
        lifecycle.removeObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory({
                WhistleViewModel(prefs,
                    analytics,
                    resourceManager,
                    whistleClickerInteractor)
            }),
        )[WhistleViewModel::class.java]
        with(viewModel) {
            with(binding) {
                ivInfo.setOnClickListener(ActionClickListener(this@WhistleFragment))
                ibPlus.setOnClickListener(ProgressIncrementClickListener(1, this@WhistleFragment, this))
                ibMinus.setOnClickListener(ProgressDecrementClickListener(1, this@WhistleFragment, this))
                events.observe(viewLifecycleOwner, Observer<WhistleViewModel.Event>(MultiActionHandler(2, this@WhistleFragment)))
                whistle.setOnTouchListener(WhistleTouchListener(this@WhistleFragment))

                with(binding) {
                    with(sbFrequency) {
                        // progress + 1 is the frequency in hundreds of hertz
                        max = 239
                        // A coin count of 10 gives position 9 and a label of 1000; SeekBar clamps
                        // any value outside 0..239.
                        progress = this@WhistleFragment.prefs.getCoins() - 1
                        showFrequency(this@WhistleFragment.prefs.getCoins() * 100)
                        // Attached after the initial progress is set, so that assignment does not
                        // run the listener and write back to prefs.
                        setOnSeekBarChangeListener(FrequencySeekBarListener(this@WhistleFragment))
                    }
                }

                clickCounts.observe(viewLifecycleOwner, Observer<Int>(ResultObserver(this@WhistleFragment,3)))

            }
            lifecycle.addObserver(this@WhistleFragment.viewModel)
        }
    }

}
