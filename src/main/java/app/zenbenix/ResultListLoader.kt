/*
 * Fills the result fragment's RecyclerView with the feeding schedule items passed in. It uses a
 * vertical LinearLayoutManager and a FeedingScheduleAdapter whose item clicks go to a
 * FeedingItemListener.
 */
package app.zenbenix

import app.adapter.FeedingScheduleAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.weldalio.android.presentation.view.fragments.transferfedinglesson.ResultFragment
import listener.FeedingItemListener
import com.weldalio.android.models.domain.FeedingScheduleItem as FeedingSchedule

class ResultListLoader(
    val fragment: ResultFragment
) : Function1<List<FeedingSchedule>, Unit> {

    override operator fun invoke(items: List<FeedingSchedule>) {
        val binding = fragment.binding
        val recyclerView = binding.recyclerView
        val context = fragment.context
        val layoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager
        // Fails here if the view model has not been set yet
        fragment.viewModel
        // setHasFixedSize tells RecyclerView that adapter changes will not change its own size,
        // which lets it skip some layout passes.
        binding.recyclerView.setHasFixedSize(true)
        // A new adapter is created on every call, so each list fully replaces the one shown
        // before.
        binding.recyclerView.adapter = FeedingScheduleAdapter(items, FeedingItemListener(fragment))
    }
}
