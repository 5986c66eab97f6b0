package com.weldalio.android.presentation.view.fragments.currentchallenge

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.CommentsAdapter
import app.listener.CommentListener
import app.presentation.actions.CommentRemovedFunction
import app.presentation.actions.DialogHandler
import app.presentation.actions.FragmentActionHandler
import app.presentation.actions.MultiActionHandler
import app.presentation.actions.SwitchActionFunction
import app.presentation.actions.SwitchFunction
import com.weldalio.android.models.domain.ChatSortType
import app.presentation.actions.likeComment
import app.presentation.actions.loadChallenges
import com.weldalio.android.models.domain.LessonItem
import com.weldalio.android.models.data.Comment
import app.base.ViewModelFactory
import app.di.AppGraph
import app.di.ServiceProvider
import app.evmelor.EvmeLorScreenData
import app.ixnevel.IxneVelScreenData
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
class CurrentChallengeFragment : ImageCaptureFragment(R.layout.current_challenge_fragment), CommentListener {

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
        // The challenge's comments, a page at a time, through the view model and the
        // handlers that act on commentsAdapter.
        // A view made again (back from a post or a reply thread) gets a new adapter: it lists from the first page.
        viewModel.page = 0; viewModel.endReached = false
        val lesson = screenData?.lessonItem
        if (lesson != null) {
            showComments(lesson)
            viewModel.paginationListener.loadMore()
        } else {
            // Without a lesson, the week's challenge is loaded first; its comments load after it.
            viewModel.lessonOpened.observe(viewLifecycleOwner) { opened -> opened?.let { showComments(it) } }
            viewModel.doWork { viewModel.loadChallenges() }
        }
    }

    private fun showComments(lesson: LessonItem) {
        commentsAdapter = CommentsAdapter(this, lesson, prefs, false)
        viewBinding.comments.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.comments.adapter = commentsAdapter
        viewModel.comments.observe(viewLifecycleOwner) { FragmentActionHandler(this, 0)(it) }
        // FragmentUpdateFunction's case 0: a finished load ends the header's loading state.
        viewModel.loadingState.observe(viewLifecycleOwner) { show ->
            commentsAdapter?.apply { showContent = show!!; notifyItemChanged(0, true) }
        }
        viewModel.pinnedComments.observe(viewLifecycleOwner) { SwitchFunction(0, this)(it) }
        viewModel.emptyState.observe(viewLifecycleOwner) { MultiActionHandler(0, this)(it) }
        viewModel.selectedComment.observe(viewLifecycleOwner) { SwitchActionFunction(0, this)(it) }
        viewModel.deletedPosition.observe(viewLifecycleOwner) { CommentRemovedFunction(this)(it) }
        viewModel.stringEvents.observe(viewLifecycleOwner) { DialogHandler(this, 0)(it) }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP && data != null) {
            pushScreenInteractor.openScreenWithAnimation(
                OnboardingStep.CHALLENGE_POST,
                EvmeLorScreenData(viewModel.lessonItem?.analytic + "_android", UCrop.getOutput(data).toString())
            )
        }
    }

    /**
     * The challenge's comment list, once shown: the connection and hide-challenge flags
     * (MultiActionHandler's and ClickHandler's case 0) and the delete dialog (SwitchActionFunction's
     * case 0) act on it; null until then.
     */
    var commentsAdapter: CommentsAdapter? = null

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

    /** A tap on a comment: the user's own one opens the delete dialog; its position is kept for the removal. */
    override fun onCommentLiked(comment: Comment, position: Int) {
        viewModel.lessonPage = position
        if (comment.userId == prefs.getUserId()) viewModel.selectedComment.value = comment
    }

    /** The like rows report the state before the tap: a liked comment is unliked. */
    override fun onCommentReported(commentId: String, isLiked: Boolean) {
        viewModel.doWork { viewModel.likeComment(!isLiked, commentId) }
    }

    override fun onCommentEdited() {}
    override fun onCommentsCleared() {}
    override fun onCommentsRefreshed() {}
    override fun onCommentAdded() {}
    override fun onCommentDeleted(comment: Comment) {}
    override fun onReplyClicked() {}
    /** A comment's reply, write-reply or view-all: its reply thread, as the forum's comments open theirs. */
    override fun onCommentClick(comment: Comment) =
        pushScreenInteractor.openScreenWithAnimation(OnboardingStep.REPLY_DETAILS, IxneVelScreenData(commentVar = comment))
    override fun onCommentDismissed() {}
    override fun onCommentsLoaded() {}
    override fun onCommentError() {}

    // The header's sort chips: the list reloads from its first page in the chosen order.
    override fun onMySortClicked() = viewModel.setChatSortType(ChatSortType.MY)
    override fun onNewestSortClicked() = viewModel.setChatSortType(ChatSortType.NEWEST)
    override fun onSortClicked() = viewModel.setChatSortType(ChatSortType.TOP)
}
