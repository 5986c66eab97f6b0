/*
 * Builds an info dialog from the clicker_info_dialog_fragment layout with a single OK button. The
 * layout's background switches to the onboarding colour only when the experiments interactor
 * reports HomeRedesignVersion.V2 and the language string resource is "en".
 */
package app.whistle

import android.app.Dialog
import android.os.Bundle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.di.AppGraph
import app.interactors.ExperimentsInteractor
import app.referral.BaseDialogFragment
import com.weldalio.android.R
import com.weldalio.android.models.domain.HomeRedesignVersion

class ClickerInfoDialogFragment : BaseDialogFragment() {

    /**
     * Stays null until inject sets it; while it is null the V2 check below is false, so the
     * default background is kept.
     */
    private var versionProvider: ExperimentsInteractor? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val requireContext = requireContext()
        val builder = MaterialAlertDialogBuilder(requireContext, 0)
        val inflater = requireActivity().layoutInflater
        val dialogLayout = inflater.inflate(R.layout.clicker_info_dialog_fragment, null)
        if (
            versionProvider?.getHomeRedesignVersion() == HomeRedesignVersion.V2 &&
            getString(R.string.language) == "en"
        ) {
            dialogLayout.setBackgroundColor(requireContext.getColor(R.color.onboarding_bg))
        }


        builder.setView(dialogLayout)
            .setPositiveButton(R.string.btn_ok, CancelListener())

        return builder.create()
    }

    override fun inject() {
        val diComponent = getComponent(AppGraph::class.java)
        versionProvider = diComponent?.experimentsInteractor
    }

}
