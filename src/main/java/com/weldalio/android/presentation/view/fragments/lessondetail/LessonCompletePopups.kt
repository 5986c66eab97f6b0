package com.weldalio.android.presentation.view.fragments.lessondetail

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.weldalio.android.R
import app.presentation.actions.FragmentActionHandler

/**
 * The popups that the lesson screen shows after a lesson completes silently. Closing one finishes
 * the lesson screen: complete runs again on the completed lesson, which only posts FINISH.
 */
open class LessonCompletePopup(@StringRes private val message: Int) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.congratulations_well_done)
            .setMessage(message)
            .setPositiveButton(R.string.lesson_popup_continue, null)
            .create()

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (parentFragment as? LessonDetailFragment)?.let { if (it.isResumed) finish(it) }
    }

    open fun finish(lesson: LessonDetailFragment) = lesson.viewModel.complete(false)
}

/** After the user's first completed lesson: closing it opens the session-complete screen in the lesson's place. */
class SuccessDialogFragment : LessonCompletePopup(R.string.lesson_popup_first_lesson) {
    override fun finish(lesson: LessonDetailFragment) = FragmentActionHandler(lesson, 2)(Unit)

    companion object {
        fun newInstance() = SuccessDialogFragment()
    }
}

/** After the fourth completed lesson: the progress so far. */
class ProgressDialogFragment : LessonCompletePopup(R.string.lesson_popup_progress) {
    companion object {
        fun newInstance() = ProgressDialogFragment()
    }
}

/** After the second and fifth completed lessons in English. */
class TrickCongratulationFragment : LessonCompletePopup(R.string.lesson_popup_trick) {
    companion object {
        fun newInstance() = TrickCongratulationFragment()
    }
}

/** After the last lesson of the first course. */
class CourseCompleteDialogFragment : LessonCompletePopup(R.string.lesson_popup_course_complete) {
    companion object {
        fun newInstance() = CourseCompleteDialogFragment()
    }
}
