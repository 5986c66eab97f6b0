/*
 * Receives the health-care list and configures the fragment's recyclerView. The redesign-V2
 * experiment decides the padding, the layout manager and which adapter is used. Both adapters send
 * item clicks to onHealthCareItemClick with the position. Any list state saved in the view model
 * is then restored.
 */
package app.listeners

import com.weldalio.android.models.domain.HealthCareItem
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.HealthCareAdapter
import app.adapter.HealthCareAdapter2
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.HealthCareListFragment

class HealthCareListSetup(
    private val fragment: HealthCareListFragment
) : Function1<List<*>, Unit> {
    override fun invoke(t: List<*>) {
        val recyclerView = fragment.viewBinding.content
        // Padding is set only in V2, which has a two-column grid; otherwise the layout's own
        // padding stays.
        if (fragment.isHomeRedesignV2()) {
            recyclerView.setPaddingRelative(
                recyclerView.resources.getDimensionPixelSize(R.dimen.size_12),
                recyclerView.resources.getDimensionPixelSize(R.dimen.size_8),
                recyclerView.resources.getDimensionPixelSize(R.dimen.size_12),
                recyclerView.resources.getDimensionPixelSize(R.dimen.size_40)
            )
        }
        // isHomeRedesignV2 is evaluated separately at each of the three branches.
        recyclerView.layoutManager = if (fragment.isHomeRedesignV2()) {
            GridLayoutManager(fragment.requireContext(), 2)
        } else {
            LinearLayoutManager(fragment.requireContext())
        }

        // Unchecked casts: element types are not verified here, so a wrong element type fails only
        // when the adapter uses it.
        recyclerView.adapter = if (fragment.isHomeRedesignV2()) {
            HealthCareAdapter(
                list = t as List<HealthCareItem>,
                onHealthCareClickListener = { position ->
                    fragment.onHealthCareItemClick(position)
                }
            )
        } else {
            HealthCareAdapter2(
                items = t as List<HealthCareItem>,
                healthCareClickListener = { position ->
                    fragment.onHealthCareItemClick(position)
                }
            )
        }


        recyclerView.setHasFixedSize(true)

        val state = fragment.viewModel.listState
        // Restoring has to follow the layoutManager assignment, because the state is applied to
        // that manager. A null state leaves the default scroll position.
        if (state != null) {
            val lm = recyclerView.layoutManager!!
            lm.onRestoreInstanceState(fragment.viewModel.listState)
        }
    }

}
