package com.weldalio.android.presentation.view.fragments.currentchallenge

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.adapter.CommentsAdapter
import app.base.ViewModelFactory
import app.di.AppGraph
import app.di.ServiceProvider
import app.evmelor.EvmeLorScreenData
import app.listeners.ImageCaptureFragment
import app.navigation.OnboardingStep
import app.presentation.actions.CurrentChallengeScreenData
import app.presentation.actions.CurrentChallengeViewModel
import app.referral.PhotoPickerSheet
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.CurrentChallengeFragmentBinding
import com.yalantis.ucrop.UCrop

/**
 * The current challenge: back pops it, the photo button opens PhotoPickerSheet, and a cropped photo
 * opens the challenge post screen (as ActionHandler's case 0 does with the view model's pair).
 */
class CurrentChallengeFragment : ImageCaptureFragment(R.layout.current_challenge_fragment) {

    /** Read as LazyResultSupplier's case 0 reads it: null when missing or of another type. */
    val screenData: CurrentChallengeScreenData? by lazy {
        requireArguments().getParcelable<android.os.Parcelable>("CurrentChallengeScreenData") as? CurrentChallengeScreenData
    }

    val viewBinding by viewBinding(CurrentChallengeFragmentBinding::bind)

    /** The comment-delete dialog SwitchActionFunction's case 0 keeps, dismissed before a new one. */
    var dialog: Dialog? = null

    private var bottomSheet: PhotoPickerSheet? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ClickRouter's case 0.
        viewBinding.ivBack.setOnClickListener { popScreenInteractor.popScreen() }
        viewBinding.addPhoto.setOnClickListener {
            bottomSheet?.dismiss()
            bottomSheet = PhotoPickerSheet()
            bottomSheet?.show(childFragmentManager, bottomSheet?.tag)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP && data != null) {
            pushScreenInteractor.openScreenWithAnimation(
                OnboardingStep.CHALLENGE_POST,
                EvmeLorScreenData(screenData?.lessonItem?.analytic + "_android", UCrop.getOutput(data).toString())
            )
        }
    }

    // w4 challenges
    /**
     * The challenge's comment list, once shown: the connection and hide-challenge flags
     * (MultiActionHandler's and ClickHandler's case 0) and the delete dialog (SwitchActionFunction's
     * case 0) act on it; null until then.
     */
    var commentsAdapter: CommentsAdapter? = null

    // w8 handlers
    /** The challenge's comments and their paging; built on first use (the delete dialog's listener deletes through it). */
    val viewModel: CurrentChallengeViewModel by lazy {
        val graph = getComponent(AppGraph::class.java)!!
        ViewModelProvider(this, ViewModelFactory {
            CurrentChallengeViewModel(
                screenData?.lessonItem, graph.challengesUseCase, graph.sessionEventLogger, prefs,
                getComponent(ServiceProvider::class.java)!!.resourceManager, analytics
            )
        })[CurrentChallengeViewModel::class.java]
    }
}
