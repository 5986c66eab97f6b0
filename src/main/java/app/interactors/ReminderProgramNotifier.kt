/*
 * Forwards a reminder program notification item to ChallengeRepository.setReminderProgram, with no
 * checks or changes of its own.
 */
package app.interactors

import app.repository.ChallengeRepository
import com.weldalio.android.models.domain.ReminderProgramNotificationItem

class ReminderProgramNotifier(
    private val paidChallengesRepository: ChallengeRepository,
) {
    fun saveReminderNotification(reminderProgramNotificationItem: ReminderProgramNotificationItem) {
        paidChallengesRepository.setReminderProgram(reminderProgramNotificationItem)
    }
}
