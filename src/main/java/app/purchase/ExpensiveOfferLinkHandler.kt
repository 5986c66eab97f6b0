/*
 * Callback taking one nullable argument, with its action chosen by routeType. 0 opens the argument
 * as a URL through ExpensiveOfferFragment's view model. Any other value handles the vet chat entry
 * from MyCoursesFragment2: it saves the recycler view's layout state, then, when online, logs
 * click_vet_chat and picks chat screens from two prefs flags; offline it shows a
 * NoConnectionDialogFragment. The fragment must match routeType or the cast throws.
 */
package app.purchase

import app.listeners.BaseScreenFragment
import app.listeners.MyCoursesFragment2
import app.navigation.OnboardingStep
import app.referral.InsetsPaddingListener
import app.referral.NoConnectionDialogFragment
import app.feedback.SubjectScreenData
import com.weldalio.android.presentation.view.fragments.purchase.ExpensiveOfferFragment

class ExpensiveOfferLinkHandler(
    private val targetInstance: BaseScreenFragment,
    private val routeType: Int
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        when (routeType) {
            0 -> {
                (targetInstance as ExpensiveOfferFragment).apply {
                    // data must be a non-null String here; null or any other type throws at the
                    // cast.
                    viewModel.openUrl(data as String)
                }
            }
            else -> {
                (targetInstance as MyCoursesFragment2).apply {
                    // Saved before the connectivity check, so the state is stored on both the
                    // online and the offline path.
                    viewModel.layoutState = with(InsetsPaddingListener) { binding.recyclerView.saveLayoutState("newState") }

                    if (connectionUtils.isNetworkAvailable()) {
                        val viewModel = viewModel
                        val pushScreenInteractor = viewModel.pushScreenInteractor
                        viewModel.analyticsGateway.trackAction("click_vet_chat")
                        val prefs = viewModel.prefs
                        // When isActive is false, VET_CHAT_WELCOME opens instead of any chat
                        // screen.
                        if (prefs.isActive()) {
                            if (prefs.isHidden()) {
                                pushScreenInteractor.openScreenWithAnimation(
                                    OnboardingStep.ZENDESK_CHAT_LIST,
                                    SubjectScreenData(SubjectScreenData.VET_SUBJECT, 5)
                                )
                            } else {
                                // Not hidden means two pushes in order, the chat list first and
                                // then ZENDESK_CHAT above it, both with the same VET_SUBJECT data
                                // and 5.
                                pushScreenInteractor.openScreenWithAnimation(
                                    OnboardingStep.ZENDESK_CHAT_LIST,
                                    SubjectScreenData(SubjectScreenData.VET_SUBJECT, 5)
                                )
                                pushScreenInteractor.openScreenWithAnimation(
                                    OnboardingStep.ZENDESK_CHAT,
                                    SubjectScreenData(SubjectScreenData.VET_SUBJECT, 5)
                                )
                            }
                        } else {
                            pushScreenInteractor.openScreenWithAnimation(OnboardingStep.VET_CHAT_WELCOME)
                        }
                    } else {
                        // Shown with a null tag through childFragmentManager, so the dialog is
                        // tied to this fragment.
                        NoConnectionDialogFragment().show(childFragmentManager, null)
                    }
                }
            }
        }
    }
}
