package callbacks

import android.view.View
import com.weldalio.android.presentation.view.fragments.ProfileFragment

/** The profile screen's edit button: the view model asks for the profile editor. */
class EditClickListener(private val fragment: ProfileFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.analytics.trackAction("click_profile_edit")
        fragment.viewModel.onEditClicked()
    }
}
