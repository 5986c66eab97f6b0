/*
 * Handles a tap on a feeding schedule row by logging an analytics event through the result
 * fragment's view model, then publishing the row's list as a Success result state.
 */
package app.adapter

import android.view.View
import com.weldalio.android.models.domain.FeedingScheduleItem
import com.weldalio.android.presentation.view.fragments.transferfedinglesson.FeedingResultViewModel
import com.weldalio.android.presentation.view.fragments.transferfedinglesson.ResultFragment

class FeedingClickListener(
	private val adapter: FeedingScheduleAdapter,
	private val item: FeedingScheduleItem
) : View.OnClickListener {
	override fun onClick(view: View) {
		val listener = adapter.listener

		val fragment = listener.fragment as ResultFragment
		fragment.viewModel.analytics.logEvent(
			"click_FeedCalc_schedule",
			fragment.viewModel.buildAnalyticsParams()
		)
		// A null list leaves the result state unchanged, but the event is still logged.
		item.list?.let {
			fragment.viewModel.resultState.value = FeedingResultViewModel.ResultState.Success(it)
		}
	}
}
