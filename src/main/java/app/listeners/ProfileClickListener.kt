package app.listeners

import android.view.View
import com.weldalio.android.presentation.view.fragments.ProfileFragment
import com.weldalio.android.presentation.view.fragments.solvinix.SolviNixFragment

/**
 * kind 0 requires a ProfileFragment. Any other kind requires a SolviNixFragment and only
 * hides its stepUpdatedBg view.
 */
class ProfileClickListener(private val fragment: BaseScreenFragment, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when(kind) {
            0 -> (this.fragment as ProfileFragment).viewModel.onUpgradeClicked()
            else -> {
                val fragment = this.fragment as SolviNixFragment
                with(fragment.binding) {
                    stepUpdatedBg.root.visibility = View.GONE
                }
            }

        }


    }
}
