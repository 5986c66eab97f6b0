package purchases

import androidx.lifecycle.Observer
import app.viewmodel.LoadSettingsCoroutine
import app.viewmodel.settingsOnClickItemSuspend
import com.weldalio.android.presentation.view.fragments.SettingsFragment

/** Restore: asks the store for the user's purchases again, then reloads the settings rows. */
class RestorePurchasesHandler(private val kind: Int, private val fragment: SettingsFragment) : Observer<Unit?> {
    override fun onChanged(value: Unit?) {
        val viewModel = fragment.viewModel
        viewModel.doWork {
            viewModel.settingsOnClickItemSuspend()
            viewModel.LoadSettingsCoroutine()
        }
    }
}
