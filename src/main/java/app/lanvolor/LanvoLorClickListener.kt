package app.lanvolor

import android.view.View
import com.weldalio.android.presentation.view.fragments.lanvolor.LanvoLorFragment
import com.weldalio.android.presentation.view.fragments.transferfedinglesson.DogFoodTypeFragment
import com.weldalio.android.presentation.view.fragments.transferfedinglesson.FeedFoodQuestionViewModel
import app.listeners.BaseScreenFragment

/**
 * Shared by two screens. Kind 0 expects a LanvoLorFragment host and any other kind a
 * DogFoodTypeFragment. A mismatched host throws ClassCastException only when clicked.
 */
class LanvoLorClickListener(
    val host: BaseScreenFragment,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) =
        when (kind) {
            0 -> {
                val fragment = host as LanvoLorFragment
                fragment.run { popScreenInteractor.openScreen() }
            }
            else -> {
                val fragment = host as DogFoodTypeFragment
                fragment.run { viewModel.events.postValue(FeedFoodQuestionViewModel.Action.Back) }
            }
        }
}
