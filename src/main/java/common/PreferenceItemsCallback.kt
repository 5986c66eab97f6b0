package common

import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import catalogue.CatalogueArgs
import com.weldalio.android.R
import com.weldalio.android.models.domain.PreferenceItem
import com.weldalio.android.presentation.view.fragments.lorlaren.LorlaRenSevenFragment
import com.weldalio.android.presentation.view.fragments.lorlaren.PreferenceAdapter

/**
 * Shows the preference items of the seventh onboarding L screen (kind 2) once they arrive: a list
 * of cards where a tap ticks or unticks one, through a selection tracker. The ticked keys go to the
 * fragment's optionalListener, which the next button reports; it outlives the view, so a view
 * rebuilt from the back stack shows the same ticks.
 */
class PreferenceItemsCallback(val kind: Int, private val fragment: LorlaRenSevenFragment) :
    (List<PreferenceItem>) -> Unit {

    override fun invoke(value: List<PreferenceItem>) {
        val recyclerView = fragment.requireView().findViewById<RecyclerView>(R.id.rvPreferences)!!
        val adapter = PreferenceAdapter(PreferenceAdapter.PreferenceItemCallback())
        fragment.bindingDelegateFactory = adapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        val tracker = SelectionTracker.Builder(
            recyclerView,
            PreferenceAdapter.PreferenceItemKeyProvider(adapter),
            PreferenceAdapter.PreferenceItemDetailsLookup(recyclerView) { position -> adapter.currentList[position] }
        ).withSelectionPredicate(PreferenceAdapter.PreferenceSelectionPredicate(adapter)).build()
        // Set before the list is attached: every holder gets the tracker when it is created.
        adapter.tracker = tracker
        recyclerView.adapter = adapter
        adapter.submitList(value)
        val checked = fragment.optionalListener ?: CatalogueArgs().also { fragment.optionalListener = it }
        checked.selection.toList().forEach { key -> tracker.select(key) }
        tracker.addObserver(object : SelectionTracker.SelectionObserver<String>() {
            override fun onItemStateChanged(key: String, selected: Boolean) {
                checked.setChecked(key, selected)
            }
        })
    }
}
