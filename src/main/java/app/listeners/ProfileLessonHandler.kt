/*
 * Callback with two uses, chosen by kind. With 0 it handles a lesson tap on the profile: it sets
 * the last opened tab to 1, logs the trick's content id, posts the lesson to openLessonEvent and
 * returns Unit. Otherwise owner is an id string and the argument is a SQLite connection: it resets
 * run_attempt_count for that workspec row and returns the changed row count.
 */
package app.listeners

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import com.weldalio.android.models.domain.LessonItem
import com.weldalio.android.presentation.view.fragments.ProfileFragment

class ProfileLessonHandler(
    val kind: Int,
    val owner: Any
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val fragment = owner as ProfileFragment
                val lesson = p1 as LessonItem
                val vm = fragment.viewModel
                vm.lastOpenedTab = 1
                vm.analyticsGateway.logEvent(
                    "click_profile_tricks_badge",
                    mapOf("trick" to lesson.lessonContentId)
                )
                vm.openLessonEvent.value = lesson
                return Unit
            }
            else -> {
                val id = owner as String
                val db = p1 as SQLiteConnection
                val update = db.prepare("UPDATE workspec SET run_attempt_count=0 WHERE id=?")
                return try {
                    update.bindText(1, id)
                    update.step()
                    getTotalChangedRows(db)
                } finally {
                    // Closing in finally releases the prepared statement even when bind or step
                    // throws.
                    update.close()
                }
            }
        }
    }
}
