/*
 * Bottom sheet offering take photo, choose from gallery and cancel. The three rows share one click
 * handler. It looks up the host through parentFragment and either calls the host's takePhoto or
 * launches its pickImageLauncher with an image filter, then dismisses the sheet. Five host types
 * are handled; with any other parent, or on cancel, a click only closes the sheet.
 */
package app.referral

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.weldalio.android.databinding.ResourceBottomSheetDialogFragmentBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.ProfileEditFragment
import com.weldalio.android.presentation.view.fragments.challengedetail.ChallengeDetailFragment
import com.weldalio.android.presentation.view.fragments.evmelor.EvmeLorFragment
import com.weldalio.android.presentation.view.fragments.currentchallenge.CurrentChallengeFragment
import com.weldalio.android.presentation.view.fragments.onboardingn.sixth.OnboardingNSixthFragment

class PhotoPickerSheet : BaseBottomSheetDialogFragment(), View.OnClickListener {
    /**
     * The binding is built from the view that onCreateView inflates, so it can be read only once
     * that view exists.
     */
    private val viewBinding: ResourceBottomSheetDialogFragmentBinding by viewBinding(ResourceBottomSheetDialogFragmentBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.resource_bottom_sheet_dialog_fragment, container, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.apply {
            // The fragment itself listens to all three rows, and onClick tells them apart by view
            // id.
            tvCancel.setOnClickListener(this@PhotoPickerSheet)
            tvChooseFromGallery.setOnClickListener(this@PhotoPickerSheet)
            tvTakePhoto.setOnClickListener(this@PhotoPickerSheet)
        }
    }

    override fun onClick(view: View?) {
        val parent = parentFragment
        // view!! throws if the click carries no view. Other ids, such as tvCancel, match no branch
        // and fall through to dismiss.
        when (view!!.id) {
            R.id.tvTakePhoto -> {
                // A parent of none of these five types gets no action, and the sheet still closes
                // below.
                when (parent) {
                    is ProfileEditFragment -> {
                        parent.takePhoto()
                    }

                    is EvmeLorFragment -> {
                        parent.takePhoto()
                    }

                    is CurrentChallengeFragment -> {
                        parent.takePhoto()
                    }

                    is ChallengeDetailFragment -> {
                        parent.takePhoto()
                    }

                    is OnboardingNSixthFragment -> {
                        parent.takePhoto()
                    }
                }
            }

            R.id.tvChooseFromGallery -> {
                when (parent) {
                    is ProfileEditFragment -> {
                        parent.pickImageLauncher.launch("image/*")
                    }

                    is EvmeLorFragment -> {
                        parent.pickImageLauncher.launch("image/*")
                    }

                    is CurrentChallengeFragment -> {
                        parent.pickImageLauncher.launch("image/*")
                    }

                    is ChallengeDetailFragment -> {
                        parent.pickImageLauncher.launch("image/*")
                    }

                    is OnboardingNSixthFragment -> {
                        parent.pickImageLauncher.launch("image/*")
                    }
                }
            }
        }

        // Dismissal follows every click, including cancel and unmatched ids, after any host call
        // has been made.
        dismiss()
    }
}
