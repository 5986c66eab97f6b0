package screens

import android.view.View
import com.weldalio.android.presentation.view.fragments.ProfileFragment

/** Shows the empty-state text while no course is loaded. */
class ShowEmptyStateObserver(private val fragment: ProfileFragment) : (Boolean?) -> Unit {
    override fun invoke(empty: Boolean?) {
        fragment.viewBinding.emptyState.visibility = if (empty == true) View.VISIBLE else View.GONE
    }
}
