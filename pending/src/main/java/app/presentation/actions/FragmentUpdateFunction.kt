/*
 * Passes an untyped value to one of three fragment handlers, chosen by branch. Branch 0 sets the
 * content flag on the challenge comments adapter's first row. Branch 1 logs a catalogue program
 * being added to or removed from the dashboard, shows a toast and updates the program's status.
 * Any other branch value reorders the lesson detail content list and attaches it to the recycler
 * view. Each branch casts target to the fragment it expects and value to its payload type, so a
 * mismatched pair fails with a ClassCastException.
 */
package app.presentation.actions

import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ContentAdapter
import app.lessondetail.CourseLessonToggleHandler
import app.listeners.BaseScreenFragment
import app.paywall2.StateObserver
import com.weldalio.android.R
import com.weldalio.android.models.domain.ButtonContentItem
import com.weldalio.android.models.domain.ButtonType
import com.weldalio.android.models.domain.ContentItem
import com.weldalio.android.models.domain.ContentType
import com.weldalio.android.models.domain.getProgramName
import com.weldalio.android.presentation.view.fragments.currentchallenge.CurrentChallengeFragment
import com.weldalio.android.presentation.view.fragments.lessondetail.LessonDetailFragment
import com.weldalio.android.presentation.view.fragments.paidChallenges.ChallengeCatalogueFragment
import com.google.android.exoplayer2.source.ads.a_2

// Callback shared by several screen fragments; [branch] selects which handler runs on [target].
class FragmentUpdateFunction(
    val target: BaseScreenFragment,
    val branch: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (branch) {
            0 -> {
                val fragment = target as CurrentChallengeFragment
                (value as Boolean?).let { show ->
                    fragment.commentsAdapter?.apply {
                        // Only row 0 is refreshed, and true is passed as the payload, so the
                        // adapter gets a partial bind of that row rather than a full rebind.
                        showContent = show!!
                        notifyItemChanged(0, true)
                    }
                }
            }

            1 -> {
                val host = target as ChallengeCatalogueFragment
                (value as Boolean).let { isAdded ->
                    host.viewModel.run {
                        // The event name and the toast text both follow isAdded. True gives the
                        // add event and the add message; false gives the remove pair.
                        val eventLogName = if (isAdded) "click_program_add_to_dashboard" else "click_program_remove_from_dashboard"
                        val programName = getProgramName(challenge.challengeType)

                        a_2.a("program", programName, analytics, eventLogName)

                        toastEvent.setValue(
                            resources.getString(
                                if (isAdded) R.string.add_to_dashboard_message else R.string.remove_from_dashboard_message
                            )
                        )

                        // The program is identified by the key of the challenge's first item, so
                        // items must not be empty here.
                        programsInteractor.setProgramStatus(
                            programId = challenge.items[0].key,
                            onDashboard = isAdded
                        )
                    }
                }
            }
            else -> {
                (value as List<ContentItem>).run {
                    var contentItems = this
                    val host = target as LessonDetailFragment
                    // The list is reordered only for a course or trick test. Otherwise it goes to
                    // the adapter exactly as received.
                    val isTest = host.isCourseTest() || host.isTrickTest()
                    val isProgressCardExists =
                        contentItems.any { it is ButtonContentItem && it.buttonType == ButtonType.TRICK_PROGRESS }
                    val videosCount = contentItems.count { it.type == ContentType.VIDEO }

                    if (isTest) {
                        // In a test the progress card is replaced by a "complete" button.
                        if (isProgressCardExists) {
                            // Every TRICK_PROGRESS button is dropped and one COMPLETE button is
                            // appended at the end. For example, [video, text, progress] becomes
                            // [video, text, complete].
                            val newButtonItem = ButtonContentItem(
                                "new_home_complete_button",
                                type = ContentType.BUTTON,
                                title = host.getString(R.string.btn_complete),
                                buttonType = ButtonType.COMPLETE
                            )
                            contentItems =
                                contentItems
                                    .filter {
                                        !(
                                            it is ButtonContentItem && it.buttonType == ButtonType.TRICK_PROGRESS
                                            )
                                    }
                                    .toMutableList().apply {
                                        add(newButtonItem)
                                    }
                        }

                        // A single video goes to the top of the list.
                        if (videosCount == 1) {
                            // The copy is assigned back only when the single video is not already
                            // first. For example, [text, video] becomes [video, text], while
                            // [video, text] keeps the list as it was.
                            contentItems.toMutableList().apply {
                                val videoIndex = indexOfFirst { it.type == ContentType.VIDEO }
                                if (videoIndex > 0) {
                                    val videoItem = removeAt(videoIndex)
                                    add(0, videoItem)
                                    contentItems = this
                                }
                            }
                        }
                    }

                    host.binding.recyclerView.apply {
                        // A new layout manager is created on every call, which drops the scroll
                        // position. Saved list state is therefore restored on this new instance
                        // just below, before the adapter is set.
                        layoutManager = LinearLayoutManager(host.context)
                        setHasFixedSize(true)
                    }

                    if (host.viewModel.savedListState != null) {
                        host.binding.recyclerView.layoutManager!!.onRestoreInstanceState(
                            host.viewModel.savedListState
                        )
                    }

                    // The test flag comes from either the lesson or the screen data, while
                    // trickButtonProgress depends only on isTrickTest.
                    val contentAdapter =
                        ContentAdapter(
                            items = contentItems,
                            context = host,
                            lifecycleOwner = host.viewLifecycleOwner,
                            canEdit = host.getPreferences().isEditAllowed(),
                            isTest = host.screenData.lesson.isTest || host.screenData.isTest,
                            courseLessonStatus = host.screenData.lesson.status,
                            connectionUtils = host.connectionUtils,
                            courseLessonToggleHandler = CourseLessonToggleHandler(host),
                            items2SizeAdapter = StateObserver(host, 1),
                            watchListener = FragmentUiActions(host, 3),
                            trickButtonProgress = host.isTrickTest()
                        ).also {
                            // The adapter is kept on the fragment as pendingLink before it is
                            // attached, so the fragment can reach the same instance later.
                            host.pendingLink = it
                        }

                    host.binding.recyclerView.adapter = contentAdapter
                }
            }
        }
    }
}
