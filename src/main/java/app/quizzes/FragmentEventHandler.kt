/*
 * Handles one-off events sent from several screens, each routed by _arity to a cast of the host
 * fragment. The value is treated as a snackbar message, a comment to confirm for deletion, a URL
 * for the in-app web view, or a clicker event that picks which dialog to show. Dialogs go through
 * the fragment's own dialog field or its child fragment manager, so the host must be attached when
 * this runs.
 */
package app.quizzes

import android.os.Bundle
import app.helpers.AppUtils
import app.listeners.BaseScreenFragment
import app.navigation.OnboardingStep as Screen
import webview.WebViewArgs
import app.ixnevel.CancelDeleteClickListener
import app.ixnevel.ConfirmDeleteReplyListener
import app.whistle.ClickerFragment
import app.whistle.ClickerInfoDialog
import app.whistle.ClickerInfoDialogFragment
import app.whistle.ClickerViewModel
import com.weldalio.android.R
import com.weldalio.android.models.data.Comment
import com.weldalio.android.presentation.view.fragments.ProfileFragment
import com.weldalio.android.presentation.view.fragments.onboardinge.StartOnBoardingEFragment
import com.weldalio.android.presentation.view.fragments.quizzes.QuizzesListFragment
import com.weldalio.android.presentation.view.fragments.ixneVelFragment.IxneVelFragment
import androidx.appcompat.app.AlertDialog

/**
 * _arity selects the host cast. 0 is QuizzesListFragment, 1 is IxneVelFragment, 2 is
 * ProfileFragment, 3 is StartOnBoardingEFragment, and any other value is ClickerFragment.
 */
class FragmentEventHandler(val host: BaseScreenFragment, val _arity: Int) : Function1<Any?, Any?> {

    override fun invoke(p0: Any?): Any? {
        return when (_arity) {
            0 -> {
                val fragment = host as QuizzesListFragment
                val message = p0 as String?
                val view = fragment.requireView()
                // A null message throws here through the non-null assertion.
                AppUtils.showSnackbar(view, message!!)
                Unit
            }
            1 -> {
                val fragment = host as IxneVelFragment
                val comment = (p0 as Comment?)!!
                // Dismissing the previous dialog first keeps at most one delete prompt on screen,
                // since the field is then replaced by the new one.
                fragment.dialog?.dismiss()
                val context = fragment.requireContext()
                val builder = AlertDialog.Builder(context, 0)
                builder.setTitle(R.string.lets_chat_delete_dialog_title)
                // The confirm listener is built with the fragment and this comment, while the
                // cancel listener gets neither.
                fragment.dialog = builder.setPositiveButton(R.string.delete, ConfirmDeleteReplyListener(fragment, comment))
                    .setNegativeButton(R.string.btn_cancel, CancelDeleteClickListener())
                    .create()
                fragment.dialog?.show()
                Unit
            }
            2 -> {
                val fragment = host as ProfileFragment
                val webUrl = p0 as String?
                fragment.viewModel.pendingRequests = 1
                // Unlike the next branch, the URL arrives as nullable and is asserted non-null
                // here.
                val screenData = WebViewArgs(webUrl!!)
                fragment.pushScreenInteractor.openScreen(Screen.WEB_VIEW, screenData)
                Unit
            }
            3 -> {
                val fragment = host as StartOnBoardingEFragment
                // A null URL fails at this cast rather than later.
                val webUrl = p0 as String
                val screenData = WebViewArgs(webUrl)
                fragment.pushScreenInteractor.openScreen(Screen.WEB_VIEW, screenData)
                Unit
            }
            else -> {
                val fragment = host as ClickerFragment
                val event = p0 as ClickerViewModel.ClickerEvent
                // The when covers Closed and ShowCourse, and each shows a different dialog under
                // its own tag.
                when (event) {
                    is ClickerViewModel.ClickerEvent.Closed -> {
                        ClickerInfoDialogFragment().show(fragment.childFragmentManager, "ClickerInfoDialog")
                        Unit
                    }
                    is ClickerViewModel.ClickerEvent.ShowCourse -> {
                        val bundle = Bundle()
                        // The course reaches the dialog through its arguments bundle under this
                        // key.
                        bundle.putParcelable("course_item_name", event.course)
                        val dialog = ClickerInfoDialog()
                        dialog.arguments = bundle
                        dialog.show(fragment.childFragmentManager, "ClickerInfoLessonDialog")
                        Unit
                    }
                }
            }
        }
    }
}
