/*
 * Shows the outcome of a posted challenge comment and lets the user share it or leave.
 * onViewCreated logs an analytics event, builds the view model from the screen arguments and share
 * text, then binds its LiveData: result fills the image and message, action starts an activity for
 * result, and the close and done events pop two screens. Button clicks go back into the view
 * model, and onResume re-posts the view model's last UI state.
 */
package com.weldalio.android.presentation.view.fragments.challengepostsuccess

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import app.base.ViewModelFactory
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.weldalio.android.R
import com.weldalio.android.databinding.EvmeLorSuccessFragmentBinding
import app.helpers.createCornerRoundedRequest
import app.helpers.createRoundedLoadingRequest as createRoundedRequest
import app.evmelor.EvmeLorSuccessScreenData as ChallengePostSuccessArgs
import app.evmelor.ChallengePostSuccessViewModel
import app.listeners.BaseScreenFragment

class EvmeLorSuccessFragment :
    BaseScreenFragment(R.layout.evme_lor_success_fragment) {

    lateinit var viewModel: ChallengePostSuccessViewModel

    private val args by lazy { ChallengePostSuccessArgs.fromBundle(requireArguments()) }

    private val viewBinding by viewBinding(EvmeLorSuccessFragmentBinding::bind)

    /** The screen's argument, for the shared view-model factory (app.presentation.bindings). */
    val argsLazy: Lazy<ChallengePostSuccessArgs> = lazy { args }

    /** The view binding, for the shared observers (app.presentation.bindings.UiStateObserver). */
    val binding: EvmeLorSuccessFragmentBinding get() = viewBinding

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is created; only RESULT_OK sends the view model back, and any other
     * result leaves the screen as it is.
     */
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it?.resultCode == Activity.RESULT_OK) {
                viewModel.goBack()
            }
        }

    override fun onResume() {
        super.onResume()
        // Re-emits the stored state so observers redraw when the screen returns to the foreground;
        // viewModel is already set because onViewCreated runs before onResume.
        viewModel.uiState.value = viewModel.lastUiState
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every "_android" occurrence is removed from the challenge id, so "123_android" is logged
        // as "123"; a challengeTab of 0 logs "current" and any other value logs "all".
        analytics.trackEvent(
            "screen_challenge_submitted",
            mapOf(
                "user" to if (prefs.isFreeSubscriber()) "free" else "paid",
                "challengeID" to args.comment.targetId.replace("_android", ""),
                "tab" to if (prefs.challengeTab() == 0) "current" else "all"
            )
        )
        // The factory lambda only runs when the fragment's ViewModelStore has no instance yet, so
        // a recreated view reuses the existing view model with its original comment and share
        // text.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory { ChallengePostSuccessViewModel(args.comment, getString(R.string.challenges_share, INVITE_LINK)) }
        )[ChallengePostSuccessViewModel::class.java]
        viewModel.uiState.observe(viewLifecycleOwner) {
        }
        viewModel.result.observe(viewLifecycleOwner) {
            loadImage(it.image, false)
            viewBinding.messageTextView.text = it.comment
            // A post without text hides the message block.
            viewBinding.messageLayout.visibility = if (it.comment.isEmpty()) View.GONE else View.VISIBLE
        }
        viewModel.action.observe(viewLifecycleOwner) {
            resultLauncher.launch(it)
        }
        // "Later", a completed share and the done action all pop this screen and the post screen
        // below it.
        viewModel.closeClicked.observe(viewLifecycleOwner) { closeWithPostScreen() }
        viewModel.doneClicked.observe(viewLifecycleOwner) { closeWithPostScreen() }
        viewBinding.tvLater.setOnClickListener {
            viewModel.onLaterClick()
        }
        viewBinding.btnShare.setOnClickListener {
            analytics.trackAction("click_challenge_postShare")
            viewModel.onShare()
        }
    }

    /**
     * The only caller passes hasImage as false, which picks the corner-rounded request; true would
     * pick the rounded loading request instead.
     */
    fun loadImage(url: String?, hasImage: Boolean) {
        val r = Glide.with(requireContext()).load(url)
        val options = if (hasImage) {
            createRoundedRequest(requireContext())
        } else {
            createCornerRoundedRequest(requireContext())
        }
        r.apply(options).into(viewBinding.image)
    }

    private fun closeWithPostScreen() {
        popScreenInteractor.openScreen()
        popScreenInteractor.openScreen()
    }

    private companion object {
        /** The invite link the share text carries. */
        const val INVITE_LINK = "https://invite.example/friends"
    }
}
