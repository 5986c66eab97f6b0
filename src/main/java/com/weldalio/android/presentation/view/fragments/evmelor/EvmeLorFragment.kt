/*
 * Lets the user post a picture with an optional comment for a challenge, starting from an
 * EvmeLorScreenData whose extraData, when present, becomes the initial image. submitPost picks one
 * outcome: no image raises newCommentEvent with Unit, no user id raises dismissEvent, no stored
 * name opens the name dialog, and otherwise addPost runs inside the view model's doWork. Each view
 * model event ends the loading state. A posted Comment goes to DispatchingResultAction, a dismiss
 * opens the auth screen, and a refresh pops back. Cropped images from UCrop replace both the view
 * model's image and the preview.
 */
package com.weldalio.android.presentation.view.fragments.evmelor

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.listeners.ImageCaptureFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import app.evmelor.ChallengeNameDialogListener
import app.evmelor.EvmeLorScreenData
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.evmelor.EvmeLorViewModel
import app.evmelor.EvmeLorViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.weldalio.android.R
import com.weldalio.android.databinding.EvmeLorFragmentBinding
import com.yalantis.ucrop.UCrop
import app.di.AppGraph
import app.di.ServiceProvider
import app.referral.PhotoPickerSheet
import app.analytics.ResourceProvider
import app.interactors.CommentUseCase
import app.helpers.AppUtils
import app.evmelor.addPost
import app.base.ViewModelFactory
import app.paywall.DispatchingResultAction
import com.weldalio.android.models.data.Comment

class EvmeLorFragment : ImageCaptureFragment(R.layout.evme_lor_fragment) {
    private lateinit var viewModel: EvmeLorViewModel

    /**
     * Throws on first read if the arguments carry no EvmeLorScreenData under ARG_DATA.
     */
    val args: EvmeLorScreenData by lazy {
        arguments?.getParcelable(ARG_DATA)!!
    }

    /**
     * Set in injectDependencies by casting AppGraph's sessionEventLogger; the cast throws if that
     * object is not a CommentUseCase.
     */
    lateinit var userRepository: CommentUseCase

    /**
     * Taken from ServiceProvider's resourceManager during injectDependencies.
     */
    lateinit var imageUploader: ResourceProvider

    val viewBinding by viewBinding(EvmeLorFragmentBinding::bind)

    override fun injectDependencies() {
        super.injectDependencies()
        userRepository = getComponent(AppGraph::class.java)!!.sessionEventLogger as CommentUseCase
        imageUploader = getComponent(ServiceProvider::class.java)!!.resourceManager
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // EvmeLorViewModelProvider receives this fragment. The view model must exist before
        // submitPost or onResume runs, since both read it.
        viewModel =
            ViewModelProvider(this, ViewModelFactory(EvmeLorViewModelProvider(this)))[EvmeLorViewModel::class.java]
        viewModel.newCommentEvent.observe(viewLifecycleOwner, {
            showLoading(false)
            // The posted comment opens the post's success screen (DispatchingResultAction's
            // EvmeLor case); a post without a picture raises the event with no comment.
            if (it is Comment) DispatchingResultAction(this, 3)(it)
        })

        // submitPost raises dismissEvent when no user id is stored, so the user is sent to the
        // auth screen.
        viewModel.dismissEvent.observe(viewLifecycleOwner, {
            showLoading(false)
            findNavController().navigate(R.id.authFragment)
        })

        viewModel.refreshEvent.observe(viewLifecycleOwner, {
            showLoading(false)
            findNavController().popBackStack()
        })

        // String events only end the loading state here, and their text is not shown.
        viewModel.stringEvents.observe(viewLifecycleOwner, {
            showLoading(false)
        })

        with(viewBinding) {
            tvName.text = prefs.getName() ?: ""
            // Only the GO IME action posts and consumes the event; other actions return false so
            // that default handling still runs.
            etComment.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    submitPost()
                    return@setOnEditorActionListener true
                }
                false
            }
            ivBack.setOnClickListener {
                findNavController().popBackStack()
            }
            btnPost.setOnClickListener {
                submitPost()
            }
            image.setOnClickListener {
                // A new sheet with no tag is shown on each tap.
                PhotoPickerSheet().show(childFragmentManager, null)
            }
            // When present, the string is parsed as a uri for the preview and also kept as the
            // view model's image, so a post can go out without picking a picture again.
            args.extraData?.let {
                val uri = Uri.parse(it)
                loadImage(uri)
                viewModel.image = it
            }
        }
    }

    fun submitPost() {
        analytics.trackEvent("click_challenge_upload", mapOf(
            "user" to if (prefs.isPremium()) "free" else "paid",
            "challengeID" to args.targetId.replace("_android", "")
        ))
        AppUtils.hideKeyboard(requireContext(), viewBinding.etComment)
        val text = viewBinding.etComment.text?.toString()
        // The order matters: the image is checked before the user id and the name, so an empty
        // image never reaches the dialog or addPost.
        if (viewModel.image.isEmpty()) {
            viewModel.newCommentEvent.value = Unit
        } else if (viewModel.preferenceManager.getUserId() == null) {
            viewModel.dismissEvent.value = Unit
        } else if (prefs.getName() == null) {
            // The post carries the user's name: with none stored, the name dialog asks for it and posts.
            return showNameDialog()
        } else {
            viewModel.doWork {
                viewModel.addPost(text)
            }
        }
        // Disables the image, hides the post button and shows progress until an event observer
        // calls showLoading(false).
        showLoading(true)
    }

    /** The name dialog, as the profile's: its OK stores the name and posts (ChallengeNameDialogListener). */
    fun showNameDialog() {
        // Inflated with no parent because the dialog supplies the container; the layout must
        // contain etName, or the forced non-null throws.
        val view = layoutInflater.inflate(R.layout.add_dog_name_dialog_fragment, null)
        MaterialAlertDialogBuilder(requireContext())
            .setView(view)
            .setPositiveButton(R.string.btn_ok, ChallengeNameDialogListener(view.findViewById(R.id.etName)!!, this))
            .setNegativeButton(R.string.btn_cancel, null)
            .show()
    }

    companion object {
        /**
         * Same key that ChallengeDetailFragment uses to bundle the screen data.
         */
        const val ARG_DATA = EvmeLorScreenData.SCREEN_KEY
    }

    override fun onResume() {
        super.onResume()
        // Fails fast if the view model has not been created yet.
        viewModel
    }

    override fun onStop() {
        super.onStop()
        // Hides the keyboard on leaving so it does not stay over the next screen.
        AppUtils.hideKeyboard(requireContext(), viewBinding.etComment)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (resultCode) {
            Activity.RESULT_OK -> when (requestCode) {
                UCrop.REQUEST_CROP -> handleCropResult(data)
            }
        }
    }

    private fun loadImage(uri: Uri) {
        // Caches on disk but skips the memory cache, and applies the shared rounded loading
        // request before drawing into the image view.
        Glide.with(requireContext())
            .load(uri)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .skipMemoryCache(true)
            .apply(AppUtils.createRoundedLoadingRequest(requireContext()))
            .into(viewBinding.image)
    }

    private fun handleCropResult(result: Intent?) {
        // The cropped uri's text becomes the view model's image before the preview loads;
        // loadImage throws if UCrop returned no output uri.
        val resultUri = if (result != null) UCrop.getOutput(result) else null
        viewModel.image = resultUri.toString()
        loadImage(resultUri!!)
    }

    /**
     * Called with true when posting starts and with false by each event observer.
     */
    fun showLoading(show: Boolean) {
        with(viewBinding) {
            image.isEnabled = !show
            btnPost.isInvisible = show
            postProgress.isVisible = show
        }
    }
}
