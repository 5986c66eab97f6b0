/*
 * Passes a value to one of six screen handlers, chosen by branch. Branch 0 replaces the challenge
 * comments, and branch 1 filters the onboarding breed list by search text. Branches 2 and 3 show
 * snackbars, branch 4 logs a banner click and opens the paywall, and any other branch value opens
 * a course from the training list. Each branch casts target to the screen it serves and value to
 * its payload, so a mismatched pair fails at the cast.
 */
package app.presentation.actions

import app.helpers.AppUtils
import app.listeners.MyCoursesFragment2
import app.onboarding.breed.OnboardingNSeventhViewModel
import app.referral.InsetsPaddingListener.saveLayoutState
import com.weldalio.android.R
import com.weldalio.android.models.data.Comment
import com.weldalio.android.models.data.DogBreed
import com.weldalio.android.models.domain.CourseDataContainer
import com.weldalio.android.presentation.view.fragments.TrainingFragment
import com.weldalio.android.presentation.view.fragments.currentchallenge.CurrentChallengeFragment
import com.weldalio.android.presentation.view.fragments.paidChallenges.ChallengeCatalogueFragment
import com.weldalio.android.presentation.view.fragments.purchase.DogTrainerOfferFragment
import kotlinx.coroutines.flow.update

// Callback shared by several screens; [branch] selects which screen's handler runs on [target].
class SwitchFunction(
    val branch: Int,
    val target: Any,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (branch) {
            0 -> {
                val host = target as CurrentChallengeFragment
                (value as List<Comment?>?).let { newData ->
                    host.commentsAdapter?.apply {
                        val items = newData!!
                        // The list is rebuilt with a null at index 0 ahead of the comments. This
                        // is the header slot that CommentRemovedFunction treats as the only
                        // remaining row when size is 1. For example, three comments give a size of
                        // four.
                        comments.apply {
                            clear()
                            add(null)
                            addAll(items)
                        }
                        // Every row is rebound because the whole list, header included, was
                        // replaced.
                        notifyDataSetChanged()
                    }
                }
            }

            1 -> {
                val host = target as OnboardingNSeventhViewModel
                (value as String).also { newText ->
                    host.apply {
                        uiState.run {
                            // Empty text restores the full list from buildBreedList instead of
                            // filtering.
                            if (newText.isNotEmpty()) {
                                val result = mutableListOf<DogBreed>()
                                this.value.dogBreedsAllList.forEach {
                                    // Matching is a case-insensitive substring test, so "lab"
                                    // keeps "Labrador".
                                    if (it.breed.lowercase().contains(newText.lowercase())) result.add(it)
                                }
                                // Lets the user keep a breed that is not in the list.
                                result.add(DogBreed(id = -2, breed = newText, isFavorite = true))

                                // searchText and the filtered list change in one update, so they
                                // stay in step.
                                update {
                                    it.copy(
                                        searchText = newText,
                                        dogBreedFiltered = result
                                    )
                                }
                            } else {
                                update {
                                    it.copy(
                                        searchText = newText,
                                        dogBreedFiltered = buildBreedList()
                                    )
                                }
                            }
                        }
                    }
                }
            }

            2 -> {
                val host = target as ChallengeCatalogueFragment
                (value as String).run {
                    AppUtils.showSnackbar(view = host.requireView(), text = this)
                }
            }

            3 -> {
                val host = target as DogTrainerOfferFragment
                // The value is ignored; the same error string is shown every time.
                AppUtils.showSnackbar(
                    view = host.requireView(),
                    text = host.getString(R.string.selnodex_error)
                )
            }

            4 -> {
                val host = target as MyCoursesFragment2
                // The click is tracked before showPaywall is called with both flags false.
                host.analytics.trackAction("click_today_banner")
                host.showPaywall(false, false)
            }
            else -> {
                val host = target as TrainingFragment
                (value as CourseDataContainer).apply {
                    // Only the container's title is posted to courseClicked. The list state is
                    // saved under "newState", just as branch 3 of SwitchActionFunction does.
                    host.viewModel.courseClicked.setValue(courseDataContainerTitle)
                    host.viewModel.savedLayoutState = host.viewBinding.trainings.saveLayoutState("newState")
                }
            }
        }
    }
}
