/*
 * One callback type whose behaviour is chosen by the integer given at creation, with the argument
 * and value cast to match that choice. Type 0 opens a course page from the profile, and type 1
 * runs a database update on a connection. Every other number handles whistle screen events by
 * showing a dialog.
 */
package app.listeners

import android.os.Bundle
import androidx.sqlite.SQLiteConnection
import app.whistle.ClickerInfoDialog
import app.whistle.WhistleFragment
import app.whistle.ClickerInfoDialogFragment
import app.whistle.WhistleViewModel
import com.weldalio.android.models.domain.CourseDataContainer
import com.weldalio.android.presentation.view.fragments.ProfileFragment

class MultiActionHandler(private val type: Int, val argument: Any?) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when(type) {
            0 -> {
                (argument as ProfileFragment).viewModel.openPage(value as CourseDataContainer)
            }

            1 -> {
                val workId = argument as String
                // Here the argument is a work id and the value a database connection. The row with
                // that id has period_count raised by one; if no row matches, nothing changes.
                val connection = value as SQLiteConnection
                val statement = connection.prepare("UPDATE workspec SET period_count=period_count+1 WHERE id=?")
                try {
                    // Parameter indexes start at 1, so this binds the id to the single
                    // placeholder.
                    statement.bindText(1, workId)
                    statement.step()
                } finally {
                    // The statement is closed even if binding or stepping throws.
                    statement.close()
                }
            }

            else -> {
                val fragment = argument as WhistleFragment
                // Events of any other type fall through with no action.
                when (val event = value as WhistleViewModel.Event) {
                    is WhistleViewModel.Event.ShowCourseInfo -> {
                        val bundle = Bundle()
                        // The dialog reads the course from its arguments under this key.
                        bundle.putParcelable("course_item_name", event.course)
                        ClickerInfoDialog().apply { arguments = bundle }
                            .show(fragment.childFragmentManager, "ClickerInfoLessonDialog")
                    }

                    is WhistleViewModel.Event.ShowInfoLanguageError -> {
                        ClickerInfoDialogFragment().apply {
                            show(
                                fragment.childFragmentManager,
                                this.tag
                            )
                        }
                    }
                }

            }
        }
    }
}
