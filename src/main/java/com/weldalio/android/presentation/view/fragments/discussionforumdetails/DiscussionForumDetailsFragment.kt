/*
 * Shows one discussion forum's paged comment list with a comment input row, and sends the user's
 * actions to a view model and the forum repository. injectDependencies gets the repository and
 * resource provider from components. onViewCreated builds the view model, attaches the kept
 * CommentsAdapter, and binds a Paginate to the list using viewModel.pagingHandler. It also turns
 * view model events into adapter updates and send-button states. Callbacks from the adapter
 * through DiscussionForumListener handle sorting, likes, replies and delete requests. The view
 * model is assigned in onViewCreated, so onStart, onResume and the listener methods depend on a
 * view having been created first.
 */
package com.weldalio.android.presentation.view.fragments.discussionforumdetails

import adapters.AttachmentsAdapter
import app.adapter.CommentsAdapter
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.DiscussionForumDetailsFragmentBinding
import com.weldalio.android.models.data.Comment
import com.weldalio.android.models.domain.ChatSortType
import com.paginate.Paginate
import com.yalantis.ucrop.UCrop
import di.DiscussionComponent
import di.RouterComponent
import listeners.DiscussionForumListener
import app.base.ViewModelFactory
import app.navigation.OnboardingStep as NavigationTarget
import app.ixnevel.IxneVelScreenData
import repository.SessionRepository2
import app.analytics.ResourceProvider
import app.helpers.AppUtils.hideKeyboard
import util.runDelayed
import app.helpers.shareText

class DiscussionForumDetailsFragment :
    BaseFragment(R.layout.discussion_forum_details_fragment),
    DiscussionForumListener {

    private val viewBinding: DiscussionForumDetailsFragmentBinding by viewBinding(DiscussionForumDetailsFragmentBinding::bind)

    /**
     * Null while stopped: onStop unbinds and clears it and onStart builds it again, so a non-null
     * value means paging is attached to the forums list.
     */
    private var pagination: Paginate? = null
    /**
     * Assigned in onViewCreated. onResume and the sort callbacks read it without checks.
     */
    private lateinit var viewModel: DiscussionForumDetailsViewModel
    private var dialog: AlertDialog? = null

    /**
     * Read once from the arguments under this key. The cast fails if the argument is missing or
     * has another type.
     */
    private val screenData: DiscussionForumDetailsScreenData by lazy {
        requireArguments().getParcelable<Parcelable>("DiscussionForumDetailsScreenData") as DiscussionForumDetailsScreenData
    }

    /**
     * Kept for the fragment's lifetime rather than the view's, so loaded comments survive a view
     * rebuild. onDestroyView only detaches it from the list.
     */
    private var adapter: CommentsAdapter? = null

    private lateinit var forumRepository: SessionRepository2
    private lateinit var appConfig: ResourceProvider

    override fun injectDependencies() {
        super.injectDependencies()
        // The !! throws if the component cannot be found, so both components must be reachable
        // when injection runs.
        forumRepository = findComponent(DiscussionComponent::class.java)!!.sessionRepository()
        appConfig = findComponent(RouterComponent::class.java)!!.appConfig()
    }

    override fun onStop() {
        super.onStop()
        // Unbinding before nulling lets onStart see null and bind a fresh Paginate after a stop.
        pagination?.unbind()
        pagination = null
        hideKeyboard(requireContext(), viewBinding.commentContainer.etComment)
    }

    override fun onStart() {
        super.onStart()
        // On the first start, onViewCreated has already built pagination, so this branch only runs
        // after an onStop. The view check keeps it from touching the binding when no view exists.
        if (pagination == null && view != null) {
            pagination = Paginate.with(viewBinding.forums, viewModel.pagingHandler)
                .setLoadingTriggerThreshold(10)
                .addLoadingListItem(false)
                .build()
        }
    }

    override fun onDestroyView() {
        // The kept adapter is attached again in onViewCreated.
        viewBinding.forums.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The forum colour is applied only outside night mode, so in night mode the layout's own
        // background stays. Color.parseColor throws on a colour string it cannot parse.
        val mode = requireContext().resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK
        if (mode != Configuration.UI_MODE_NIGHT_YES) {
            viewBinding.root.setBackgroundColor(Color.parseColor(screenData.discussionForum.color))
        }

        // Created only once per fragment instance and reused when the view is recreated.
        if (adapter == null) {
            adapter = CommentsAdapter(this, screenData.discussionForum, userSettings)
        }

        // ViewModelProvider returns the existing view model for this fragment if one exists, so
        // the factory lambda runs only on first creation. Paging state therefore survives view
        // rebuilds.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory {
                DiscussionForumDetailsViewModel(
                    screenData.discussionForum,
                    forumRepository,
                    userSettings,
                    appConfig,
                    analyticsTracker
                )
            }
        ).get(DiscussionForumDetailsViewModel::class.java)

        viewBinding.forums.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.forums.adapter = adapter
        // Loads the next page 10 items before the end, without a loading row
        pagination = Paginate.with(viewBinding.forums, viewModel.pagingHandler)
            .setLoadingTriggerThreshold(10)
            .addLoadingListItem(false)
            .build()

        // A hardware Enter key consumes both the down and the up event but submits only on down,
        // so one press posts once. The IME send action also submits. Any other action returns
        // false and is left to the default handling.
        viewBinding.commentContainer.etComment.setOnEditorActionListener { _, actionId, event ->
            if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.action == KeyEvent.ACTION_DOWN) submitComment()
                return@setOnEditorActionListener true
            }
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                submitComment()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        // Dismisses the help overlay by hiding the same four views that the showHelpEvent observer
        // shows.
        viewBinding.ivCancel.setOnClickListener {
            viewBinding.holeView.isVisible = false
            viewBinding.helpText.isVisible = false
            viewBinding.ivHelpMessage.isVisible = false
            viewBinding.ivCancel.isVisible = false
        }

        viewBinding.commentContainer.ivSend.setOnClickListener {
            submitComment()
        }

        viewBinding.commentContainer.btnHelp.setOnClickListener {
            // Reuses the showHelpEvent observer below instead of showing the overlay directly.
            viewModel.showHelpEvent.postValue(true)
        }

        viewBinding.commentContainer.layoutSend.setOnClickListener {
            submitComment()
        }

        with(viewBinding) {
            holeView.setOnClickListener {
                holeView.isVisible = false
                helpText.isVisible = false
                ivHelpMessage.isVisible = false
                ivCancel.isVisible = false
            }
        }

        // Page 0 replaces the adapter's list, while later pages arrive on pagedComments and are
        // appended.
        viewModel.comments.observe(viewLifecycleOwner) { comments ->
            adapter?.setComments(comments)
        }
        viewModel.pagedComments.observe(viewLifecycleOwner) { comments ->
            adapter?.addComments(comments)
        }
        // errorEvent, userRequired and error each re-enable the send controls that submitComment
        // disabled.
        viewModel.errorEvent.observe(viewLifecycleOwner) {
            setSubmitting(false)
        }
        viewModel.userRequired.observe(viewLifecycleOwner) {
            setSubmitting(false)
        }
        viewModel.editEvent.observe(viewLifecycleOwner) {
            // pendingPosition is set in onCommentDeleteRequest before editEvent is posted, so only
            // that row is redrawn.
            adapter?.notifyItemChanged(viewModel.pendingPosition)
        }
        viewModel.attachmentCount.observe(viewLifecycleOwner) { count ->
            viewBinding.commentContainer.rvAttachments.isVisible = count > 0
        }
        viewModel.showEmpty.observe(viewLifecycleOwner) { empty ->
            adapter?.setEmpty(empty)
        }
        viewModel.refreshEvent.observe(viewLifecycleOwner) {
            adapter?.notifyDataSetChanged()
        }
        viewModel.showProgress.observe(viewLifecycleOwner) { show ->
            setSubmitting(show)
        }
        viewModel.removeEvent.observe(viewLifecycleOwner) { comment ->
            adapter?.removeComment(comment)
        }
        viewModel.error.observe(viewLifecycleOwner) {
            setSubmitting(false)
        }
        viewModel.showHelpEvent.observe(viewLifecycleOwner) { show ->
            viewBinding.holeView.isVisible = show
            viewBinding.helpText.isVisible = show
            viewBinding.ivHelpMessage.isVisible = show
            viewBinding.ivCancel.isVisible = show
        }

        // The hint replaces the input only when commenting is locked for the user and the forum is
        // not closed. A closed forum keeps the normal input row.
        val showHelp = userSettings.isCommentingLocked() && !screenData.discussionForum.isClosed()

        // The input row is replaced by the hint and its button while commenting is locked
        with(viewBinding.commentContainer) {
            layoutSend.isVisible = !showHelp
            etComment.isVisible = !showHelp
            ivSend.isVisible = !showHelp
            tvHelpHint.isVisible = showHelp
            btnHelp.isVisible = showHelp
        }
    }

    override fun onResume() {
        super.onResume()
        // Requests the next page on each resume unless a load is running. Once a page comes back
        // empty, allLoaded makes this a no-op.
        if (!viewModel.loading) {
            viewModel.pagingHandler.onLoadMore()
        }
        // Marked as shown before the delayed post, so the overlay appears only once even if the
        // fragment resumes again within the 2000 ms.
        if (userSettings.shouldShowForumHelp()) {
            userSettings.onForumHelpShown()
            runDelayed({
                viewModel.showHelpEvent.postValue(true)
            }, 2000L)
        }
    }

    override fun sortByMine() {
        // The adapter's sort type is set first, then the view model reloads from page 0. Choosing
        // the current type again leaves the data unchanged.
        adapter!!.sortType = ChatSortType.MY
        viewModel.changeSortType(ChatSortType.MY)
    }

    override fun sortByTop() {
        adapter!!.sortType = ChatSortType.TOP
        viewModel.changeSortType(ChatSortType.TOP)
    }

    override fun sortByNewest() {
        adapter!!.sortType = ChatSortType.NEWEST
        viewModel.changeSortType(ChatSortType.NEWEST)
    }

    override fun onLikeToggled(commentId: String, liked: Boolean) {
        // The like is sent through the view model's job scope, and nothing in the list is updated
        // here.
        viewModel.launchJob {
            viewModel.forumRepository.likeComment(commentId, liked)
        }
    }

    override fun shareForum() {
        val link = "https://links.example/forumsshare"
        shareText(requireContext(), getString(R.string.forum_share, link))
    }

    override fun onReply(comment: Comment) {
        pushScreenInteractor.navigate(
            NavigationTarget.REPLY_DETAILS,
            IxneVelScreenData(commentVar = comment, discussionForum = screenData.discussionForum)
        )
    }

    override fun onCommentsRefresh() {
    }

    override fun onCommentDeleteRequest(comment: Comment, position: Int) {
        // Only top-level comments with no replyto, written by the current user, lead to editEvent.
        // Other requests are ignored. getUserId must return a value here, or the !! throws.
        if (comment.replyto == null) {
            viewModel.pendingPosition = position
            val userId = viewModel.userSession.getUserId()!!
            if (comment.userId == userId) {
                viewModel.editEvent.postValue(comment)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful crop is handled. Its output URI string becomes the single image path,
        // replacing any earlier attachment.
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            val path: String? = data?.let { UCrop.getOutput(it).toString() }
            if (path != null) {
                viewModel.imagePaths = listOf(path)
                // The adapter reports its item count, and the attachment row hides itself when
                // that count reaches 0.
                viewBinding.commentContainer.rvAttachments.adapter = AttachmentsAdapter(mutableListOf(path)) { count ->
                    viewBinding.commentContainer.rvAttachments.isVisible = count > 0
                }
                viewBinding.commentContainer.rvAttachments.isVisible = true
            } else {
                viewBinding.commentContainer.rvAttachments.isVisible = false
            }
        }
    }

    private fun submitComment() {
        hideKeyboard(requireContext(), viewBinding.commentContainer.etComment)
        viewBinding.forums.scrollToPosition(0)
        val text: String? = viewBinding.commentContainer.etComment.text?.toString()
        // Valid when the text is non-blank and 1 to 1000 characters, or when any image is
        // attached. For example, 1001 characters with no image posts errorEvent. Blank text with
        // one image is still posted.
        val textValid =
            !text.isNullOrBlank() && (text.length in 1..1000) || viewModel.imagePaths.isNotEmpty()
        if (textValid) {
            if (viewModel.userSession.currentUser() == null) {
                viewModel.userRequired.postValue(Unit)
            } else {
                viewModel.launchJob {
                    // The text may be null or blank here when only an image is attached.
                    viewModel.forumRepository.postComment(viewModel.forum, text, viewModel.imagePaths)
                }
            }
        } else {
            viewModel.errorEvent.postValue(Unit)
        }

        if (userSettings.currentUser() != null) {
            viewBinding.commentContainer.rvAttachments.isVisible = false
        }
        // Runs on every path, including invalid input and no user. Because postValue delivers on a
        // later main-thread pass, the errorEvent or userRequired observer then calls
        // setSubmitting(false) and re-enables the controls.
        setSubmitting(true)
    }

    override fun onEmptyAction() {

    }

    /**
     * Disables the send layout and shows the progress bar while submitting. The send icon becomes
     * invisible rather than gone, so it keeps its space in the row.
     */
    private fun setSubmitting(submitting: Boolean) {
        viewBinding.commentContainer.layoutSend.isEnabled = !submitting
        viewBinding.commentContainer.pbSend.isVisible = submitting
        viewBinding.commentContainer.ivSend.isInvisible = submitting
    }

    override fun onHelpClosed() {

    }

    override fun onForumInfoClick() {

    }
}
