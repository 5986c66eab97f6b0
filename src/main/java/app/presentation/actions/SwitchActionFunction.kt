/*
 * Passes a value to one of five screen handlers, chosen by branch. Branch 0 asks for confirmation
 * before deleting a chat comment, and branch 1 stores a picked dog breed and updates the
 * onboarding UI state. Branch 2 shows a no-connection dialog, branch 3 opens a lesson from the
 * training list, and any other branch value runs a given block on a ComposeState. target and value
 * are cast to the types each branch expects, so the pair passed must match the branch.
 */
package app.presentation.actions

import app.compose.ComposeState
import dialogs.AlertDialogBuilder
import app.whistle.CancelListener
import app.onboarding.breed.OnboardingNSeventhViewModel
import app.referral.NoConnectionDialogFragment
import app.referral.InsetsPaddingListener.saveLayoutState
import com.weldalio.android.R
import com.weldalio.android.models.data.Comment
import com.weldalio.android.models.data.DogBreed
import com.weldalio.android.models.domain.LessonItem
import com.weldalio.android.presentation.view.fragments.TrainingFragment
import com.weldalio.android.presentation.view.fragments.currentchallenge.CurrentChallengeFragment
import com.weldalio.android.presentation.view.fragments.purchase.DogTrainerOfferFragment
import com.google.android.exoplayer2.source.ads.a_2
import kotlinx.coroutines.flow.update

// Callback shared by several screens; [branch] selects which screen's handler runs on [target].
class SwitchActionFunction(
    val branch: Int,
    val target: Any,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (branch) {
            0 -> {
                val host = target as CurrentChallengeFragment
                (value as Comment?).run {
                    host.commentsAdapter?.let {
                        val comment = this!!
                        // Any dialog still open is dismissed before the new one replaces it on the
                        // fragment. The comment is deleted only from the positive button's
                        // listener, never here.
                        host.dialog?.dismiss()
                        host.dialog = AlertDialogBuilder(host.requireContext(), 0)
                            .setTitle(R.string.lets_chat_delete_dialog_title)
                            .setPositiveButton(
                                R.string.delete, DeleteCommentListener(host, comment)
                            )
                            .setNegativeButton(R.string.btn_cancel, CancelListener())
                            .create()
                        host.dialog?.show()
                    }
                }
            }
            1 -> {
                val host = target as OnboardingNSeventhViewModel
                (value as DogBreed).also { selectedBreed ->
                    host.apply {
                        // Preferences are written before uiState changes. The breed's id is passed
                        // to setFrequency, its name to setBreedName, and the duration is set to 1.
                        preferenceManager.setDuration(1)
                        preferenceManager.setFrequency(selectedBreed.id)
                        preferenceManager.setBreedName(selectedBreed.breed)

                        // Breeds typed in by the user carry a negative id.
                        if (selectedBreed.id < 0) {
                            a_2.a("new_breed", selectedBreed.breed, analyticsGateway, "new_breed")
                        }

                        uiState.run {
                            // update applies the copy to the state flow in one step, setting the
                            // chosen breed and resetting searchBreedAlertShowed to false together.
                            update {
                                it.copy(
                                    breed = selectedBreed.breed,
                                    searchBreedAlertShowed = false,
                                )
                            }
                        }
                    }
                }
            }
            2 -> {
                val host = target as DogTrainerOfferFragment
                val dialog = NoConnectionDialogFragment()
                // The value is ignored, and a new dialog instance is shown on each call.
                dialog.show(host.childFragmentManager, dialog.tag)
            }
            3 -> {
                val host = target as TrainingFragment
                (value as LessonItem).apply {
                    val viewModel = host.viewModel
                    // The lesson event is posted, and the training list's layout state is saved on
                    // the view model under the key "newState".
                    viewModel.lessonEvent.setValue(this)
                    viewModel.savedLayoutState = host.viewBinding.trainings.saveLayoutState("newState")
                }
            }
            else -> {
                // The value must itself be a function that takes a ComposeState, and it is called
                // with target as the argument.
                val host = target as ComposeState
                (value as (ComposeState) -> Unit).invoke(host)
            }
        }
    }
}
