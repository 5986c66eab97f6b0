/*
 * Shows the replies to one comment thread with a reply editor below them, tinting the screen from
 * its arguments and wiring the editor, buttons and reply rows to IxneVelViewModel. onViewCreated
 * builds the adapter and the view model, then observes the view model's LiveData to refresh the
 * list, open dialogs, show toasts and toggle spinners. onResume then either loads the comment or
 * emits the replies again. User actions flow back the other way: sendComment checks the input
 * before calling addReply, and row callbacks run likeComment or raise the delete dialog.
 * injectDependencies must set navigator before onViewCreated, because the view-model factory reads
 * it.
 */
package com.weldalio.android.presentation.view.fragments.ixneVelFragment

import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.navigation.OnboardingStep
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ReplyAdapter
import app.base.ViewModelFactory
import app.challenges.ChallengeDetailsAdapter
import app.di.AppGraph
import app.di.ServiceProvider
import app.helpers.hideKeyboard
import app.interactors.CommentUseCase
import app.listener.CommentListener
import app.listeners.BaseScreenFragment
import app.quizzes.ClickListener
import app.ixnevel.ConfirmDeleteReplyListener
import app.ixnevel.EditorActionListener
import app.ixnevel.IxneVelScreenData
import app.ixnevel.addReply
import app.ixnevel.getComment
import app.ixnevel.likeComment
import app.ixnevel.FragmentClickListener
import app.ixnevel.PaywallClickListener
import app.ixnevel.SubmitReplyClickListener
import app.quizzes.StateHandler
import app.ixnevel.IxneVelViewModel
import app.ixnevel.ScreenDataProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.IxneVelFragmentBinding
import com.weldalio.android.models.data.Comment

class IxneVelFragment : BaseScreenFragment(R.layout.ixne_vel_fragment), CommentListener {

  /**
   * Computed on first read, which happens in onViewCreated; every later read reuses the same
   * IxneVelScreenData.
   */
  val args by lazy { ScreenDataProvider(this, 0)() as IxneVelScreenData }

  /**
   * Bound through BindingFactory from the fragment's view, so it can only be read while that view
   * exists.
   */
  val viewBinding: IxneVelFragmentBinding by viewBinding(BindingFactory)

  lateinit var viewModel: IxneVelViewModel

  lateinit var navigator: CommentUseCase

  lateinit var replyAdapter: ReplyAdapter

  /**
   * Holds the delete confirmation so the deleteEvent observer can dismiss it; it stays null until
   * the first one is built.
   */
  var dialog: AlertDialog? = null

  lateinit var router: ChallengeDetailsAdapter

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // True for any forum argument, or for a label starting with D- or P-. With neither a forum nor
    // a label it is false, and that is what lets the colour branch below read label!! without a
    // null label.
    val isRedesignedChallengeTheme = when {
      args.discussionForum != null -> true
      else -> args.label?.startsWith("D-") == true || args.label?.startsWith("P-") == true
    }

    replyAdapter = ReplyAdapter(
      listener = this,
      isRedesignedChallengeTheme = isRedesignedChallengeTheme
    )

    val isNightMode = (requireContext().resources.configuration.uiMode and
      Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

    // In night mode or the plain theme, the layout keeps its own background and setEditorVisible
    // is not called here.
    if (isRedesignedChallengeTheme && !isNightMode) {
      when {
        args.discussionForum != null -> {
          // The forum's colour string goes to Color.parseColor, which throws
          // IllegalArgumentException on a value it cannot parse.
          viewBinding.root.setBackgroundColor(Color.parseColor(args.discussionForum!!.color))
          setEditorVisible(!args.discussionForum!!.forFreeUser)
        }

        else -> {
          // Background colour depends on the thread label prefix
          val color = when {
            // Prefixes are tested in order, so a label such as D-05-intro gets #FFE4E4, while a P-
            // label or D-13 falls through to white.
            args.label!!.startsWith("D-01") ||
              args.label!!.startsWith("D-07") ||
              args.label!!.startsWith("D-10") -> "#E4FDFF"

            args.label!!.startsWith("D-02") ||
              args.label!!.startsWith("D-06") -> "#FFEBDF"

            args.label!!.startsWith("D-03") ||
              args.label!!.startsWith("D-09") -> "#FFE4FB"

            args.label!!.startsWith("D-04") -> "#E4FFED"

            args.label!!.startsWith("D-05") ||
              args.label!!.startsWith("D-08") ||
              args.label!!.startsWith("D-11") ||
              args.label!!.startsWith("D-12") -> "#FFE4E4"

            else -> "#FFFFFF"
          }

          viewBinding.root.setBackgroundColor(Color.parseColor(color))
          // Only D-05 labels pass true; every other label, P- labels included, passes false.
          setEditorVisible(args.label?.startsWith("D-05") == true)
        }
      }
    }

    // The view model is keyed to this fragment, so the factory lambda runs only when no
    // IxneVelViewModel exists yet. The id prefers the comment's id over textVar, and a missing
    // ServiceProvider component makes !! throw.
    viewModel = ViewModelProvider(this, ViewModelFactory { IxneVelViewModel(args.commentVar?.id ?: args.textVar, args.commentVar, navigator, prefs, getComponent(ServiceProvider::class.java)!!.resourceManager) })[IxneVelViewModel::class.java]

    viewModel.replies.observe(viewLifecycleOwner) {
      // Rows are shown oldest first by createdAt.
      replyAdapter.updateList(it.sortedBy { it.createdAt })
    }
    viewModel.deleteEvent.observe(viewLifecycleOwner) {
      // sendComment also posts here for a blank or over-long message, so in that case this
      // observer only dismisses any open dialog and redraws the list.
      dialog?.dismiss()
      replyAdapter.notifyDataSetChanged()
    }
    viewModel.refreshEvent.observe(viewLifecycleOwner) {
      // Raised by sendComment when no auth token is stored.
      pushScreenInteractor.openScreenWithAnimation(OnboardingStep.LOGIN)
    }
    viewModel.commentEvent.observe(viewLifecycleOwner) {
      // Raised by onCommentLiked for the user's own reply; the confirm button hands that reply to
      // ConfirmDeleteReplyListener.
      dialog = MaterialAlertDialogBuilder(requireContext())
        .setMessage(R.string.account_delete_reply)
        .setPositiveButton(R.string.delete, ConfirmDeleteReplyListener(this, it))
        .setNegativeButton(R.string.btn_cancel, null)
        .create()
      dialog?.show()
    }
    viewModel.deletedIndex.observe(viewLifecycleOwner) {
      // Removes only the row at the index the view model reports, leaving the other rows bound.
      replyAdapter.notifyItemRemoved(it)
    }
    // The sent reply: the input empties, the spinner stops and the reply joins the list (StateHandler's case 1).
    viewModel.replyListEvent.observe(viewLifecycleOwner) { StateHandler(this, 1)(it) }
    viewModel.stringEvents.observe(viewLifecycleOwner) {
      Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
    }
    viewModel.loading.observe(viewLifecycleOwner) {
      // onResume sets this flag to true before it fetches the comment.
      viewBinding.loader.visibility = if (it) View.VISIBLE else View.GONE
    }

    viewBinding.replies.layoutManager = LinearLayoutManager(requireContext())
    viewBinding.replies.adapter = replyAdapter

    viewBinding.commentContainer.etComment.setOnEditorActionListener(EditorActionListener(this))

    // The back and close buttons share the same listener action.
    viewBinding.ivBack.setOnClickListener(FragmentClickListener(this, 0))
    viewBinding.ivCloseV2.setOnClickListener(FragmentClickListener(this, 0))

    viewBinding.commentContainer.ivSend.setOnClickListener(ClickListener(this, 1))
    viewBinding.commentContainer.btnUpgrade.setOnClickListener(PaywallClickListener(this, 0))

    // Redesign v2 swaps the title and back button for the centred toolbar; the camera button is
    // hidden in both layouts.
    val isReuse = isHomeRedesignV2()
    viewBinding.threadTitle.setVisibility(if (isReuse) View.GONE else View.VISIBLE)
    viewBinding.ivBack.setVisibility(if (isReuse) View.GONE else View.VISIBLE)
    viewBinding.newToolbarCentered.setVisibility(if (isReuse) View.VISIBLE else View.GONE)
    viewBinding.commentContainer.ivCamera.setVisibility(View.GONE)

    // Sets horizontal padding only; top and bottom padding are zero.
    viewBinding.commentContainer.etComment.setPaddingRelative(
      resources.getDimensionPixelOffset(R.dimen.padding_medium_small),
      0,
      resources.getDimensionPixelOffset(R.dimen.padding_medium_small),
      0,
    )
  }

  override fun onResume() {
    super.onResume()

    when {
      // A null comment means nothing is loaded yet, so the loader shows before the fetch;
      // otherwise replies are emitted again without calling getComment.
      viewModel.comment == null -> {
        viewModel.loading.value = true
        viewModel.doWork { viewModel.getComment() }
      }

      else -> viewModel.emitReplies()
    }
  }

  override fun injectDependencies() {
    super.injectDependencies()

    val appGraph = getComponent(AppGraph::class.java)!!

    // Must run before onViewCreated, whose view-model factory reads navigator; otherwise the
    // lateinit read throws.
    navigator = appGraph.sessionEventLogger
  }

  override fun onCommentReported(commentId: String, add: Boolean) {
    // The add flag and the id go straight to the view model's likeComment, run through doWork.
    viewModel.doWork { viewModel.likeComment(add, commentId) }
  }

  override fun onReplyClicked() {
  }

  override fun onCommentDeleted(comment: Comment) {
  }

  override fun onCommentEdited() {
  }

  override fun onCommentAdded() {
  }

  override fun onCommentError() {
  }

  override fun onCommentsCleared() {
  }

  override fun onCommentsRefreshed() {
  }

  override fun onCommentDismissed() {
  }

  override fun onCommentLiked(comment: Comment, pos: Int) {
    // Only replies (those with replyto set) react here. pendingCount takes the row position even
    // for other users' replies. Only a reply whose userId matches the stored one opens the delete
    // dialog, and a missing stored user id makes !! throw.
    if (comment.replyto != null) {
      viewModel.pendingCount = pos
      if (comment.userId == viewModel.preferenceManager.getUserId()!!) {
        viewModel.commentEvent.value = comment
      }
    }
  }

  override fun onCommentsLoaded() {
  }

  override fun onStop() {
    super.onStop()

    // Closes the soft keyboard when the screen stops.
    requireContext().hideKeyboard(viewBinding.commentContainer.etComment)
  }

  fun sendComment() {
    val searchBinding = viewBinding.commentContainer

    requireContext().hideKeyboard(searchBinding.etComment)
    // The keyboard is closed and the attachment row hidden on every attempt, whatever the outcome
    // below.
    searchBinding.rvAttachments.visibility = View.GONE

    val message = searchBinding.etComment.text?.toString()

    when {
      // The checks run in order. A blank message or one over 1000 characters stops first: three
      // spaces or 1,001 characters post deleteEvent and send nothing. Next come a missing token
      // and then a missing name, and only a loaded comment lets the reply go out.
      message.isNullOrBlank() || message.length > 1000 -> viewModel.deleteEvent.value = Unit

      viewModel.preferenceManager.authToken == null -> viewModel.refreshEvent.value = Unit

      // A reply carries the user's name: with none stored, the name dialog asks for it and sends.
      viewModel.preferenceManager.getName() == null -> return showNameDialog()

      viewModel.comment != null -> {
        // The sending state is set only when a reply is actually sent.
        setSendingState(true)
        viewModel.doWork { viewModel.addReply(message) }
      }

      else -> viewModel.stringEvents.value = viewModel.resourceManager.getString(R.string.add_comment_error)
    }
  }

  /** The name dialog, as the profile's: its OK stores the name and sends (SubmitReplyClickListener). */
  fun showNameDialog() {
    // The layout is inflated without a parent; the listener needs its etName field, and !! throws
    // if the layout lacks it.
    val view = layoutInflater.inflate(R.layout.add_dog_name_dialog_fragment, null)
    MaterialAlertDialogBuilder(requireContext())
      .setView(view)
      .setPositiveButton(R.string.btn_ok, SubmitReplyClickListener(view.findViewById(R.id.etName)!!, this))
      .setNegativeButton(R.string.btn_cancel, null)
      .show()
  }

  fun setSendingState(isLoading: Boolean) {
    val toolbar = viewBinding.commentContainer

    // The spinner and the send button swap places; INVISIBLE keeps the send button's space so the
    // row does not shift.
    toolbar.pbSend.visibility = if (isLoading) View.VISIBLE else View.GONE

    toolbar.ivSend.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
  }

  fun setEditorVisible(isVisible: Boolean) {
    val searchBinding = viewBinding.commentContainer
    // Only when redesign v2 and the argument are both true are the input and send button replaced
    // by tvAvailable and btnUpgrade. In every other case the input and send button show and the
    // other two are hidden.
    val isRedesignV2 = isHomeRedesignV2() && isVisible

    with(searchBinding) {
      etComment.visibility = if (isRedesignV2) View.GONE else View.VISIBLE
      ivSend.visibility = if (isRedesignV2) View.GONE else View.VISIBLE
      tvAvailable.visibility = if (isRedesignV2) View.VISIBLE else View.GONE
      btnUpgrade.visibility = if (isRedesignV2) View.VISIBLE else View.GONE
    }
  }
}
