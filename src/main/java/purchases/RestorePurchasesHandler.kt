package purchases

import androidx.lifecycle.Observer
import app.viewmodel.LoadSettingsCoroutine
import com.weldalio.android.presentation.view.fragments.SettingsFragment

/** Restore: reloads the settings rows, which follow the purchases the app knows of. */
class RestorePurchasesHandler(private val kind: Int, private val fragment: SettingsFragment) : Observer<Unit?> {
    override fun onChanged(value: Unit?) {
        val viewModel = fragment.viewModel
        viewModel.doWork {
            viewModel.LoadSettingsCoroutine()
        }
    }
}
