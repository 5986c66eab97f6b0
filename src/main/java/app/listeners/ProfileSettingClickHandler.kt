/*
 * Handles a tap on a profile setting. It sets the view model's click state to 1 and then asks it
 * to open the screen for that item, so the state is in place before openScreen runs.
 */
package app.listeners

import com.weldalio.android.models.domain.SettingItem
import com.weldalio.android.presentation.view.fragments.ProfileFragment

class ProfileSettingClickHandler(private val fragment: ProfileFragment) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        val item = item as SettingItem
        val viewModel = fragment.viewModel
        viewModel.clickState = 1
        viewModel.openScreen(item)
    }
}
