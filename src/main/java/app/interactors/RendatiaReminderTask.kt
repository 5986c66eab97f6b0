/*
 * Schedules the next program reminder from the stored program's start time, end time and interval.
 * The delay is computed only when the PurchaseStore reports ready, purchased for the reminder id
 * and running. Within that case, turnOn true sets a delay and any other value calls startTrial.
 * When a check fails, a copy of the program is written back to the repository. Times are parsed as
 * 12-hour English text.
 */
package app.interactors

import app.analytics.PurchaseStore
import app.repository.ChallengeRepository
import com.weldalio.android.models.domain.ReminderInterval
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class RendatiaReminderTask(
    private val paidChallengesRepository: ChallengeRepository,
    private val notificationResolver: PurchaseStore,
) :
    ReminderTask {

    /**
     * KK reads hours 00 to 11 with an AM/PM marker, as in 07:30 PM. SimpleDateFormat is not
     * thread-safe.
     */
    private val timeFormat = SimpleDateFormat("KK:mm a", Locale.ENGLISH)

    override fun execute() {
        val reminderProgramChallenge = paidChallengesRepository.getReminderProgram()
        if (notificationResolver.isReady() && notificationResolver.isPurchased("RENDATIA_PROGRAM_REMINDER_ID") && notificationResolver.isRunning()) {
            when (reminderProgramChallenge.turnOn) {
                true -> {
                    val st = timeFormat.parse(reminderProgramChallenge.startTime) ?: Date()
                    val startTime = Calendar.getInstance()
                    startTime.time = st

                    // Only hour, minute and AM/PM are copied onto the current date, so today's
                    // seconds and milliseconds remain.
                    val start = Calendar.getInstance()
                    start.set(Calendar.HOUR, startTime.get(Calendar.HOUR))
                    start.set(Calendar.MINUTE, startTime.get(Calendar.MINUTE))
                    start.set(Calendar.AM_PM, startTime.get(Calendar.AM_PM))

                    val et = timeFormat.parse(reminderProgramChallenge.endTime) ?: Date()
                    val endTime = Calendar.getInstance()
                    endTime.time = et

                    val end = Calendar.getInstance()
                    end.set(Calendar.HOUR, endTime.get(Calendar.HOUR))
                    end.set(Calendar.MINUTE, endTime.get(Calendar.MINUTE))
                    end.set(Calendar.AM_PM, endTime.get(Calendar.AM_PM))

                    val now = Calendar.getInstance()

                    // Unknown interval labels fall back to HOUR_1. Ordinals 0, 1 and 2 add 3600,
                    // 5400 and 7200 seconds to now.
                    when ((ReminderInterval.byLabel[reminderProgramChallenge.interval] ?: ReminderInterval.HOUR_1).ordinal) {
                        0 -> now.add(Calendar.SECOND, 60 * 60)
                        1 -> now.add(Calendar.SECOND, (60 * 60 * 1.5).toInt())
                        2 -> now.add(Calendar.SECOND, 60 * 60 * 2)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // A PM start with an AM end spans midnight. Example: 10:00 PM to 06:00 AM with
                    // the shifted now at 01:00 AM moves start back a day, while a shifted now at
                    // 11:00 PM moves end forward a day.
                    if (startTime.get(Calendar.AM_PM) == Calendar.PM && endTime.get(Calendar.AM_PM) == Calendar.AM) {
                        if (now.get(Calendar.AM_PM) == Calendar.AM) {
                            start.add(Calendar.HOUR_OF_DAY, -24)
                        } else {
                            end.add(Calendar.HOUR_OF_DAY, 24)
                        }
                    }
                    when {
                        // Before the window the delay is its start, inside it now, and after it
                        // tomorrow's start. A now exactly equal to start or end matches no branch
                        // and sets nothing.
                        now.before(start) -> {
                            notificationResolver.setDelay(start.timeInMillis)
                        }
                        now.after(start) && now.before(end) -> {
                            notificationResolver.setDelay(now.timeInMillis)
                        }
                        now.after(end) -> {
                            start.add(Calendar.HOUR_OF_DAY, 24)
                            notificationResolver.setDelay(start.timeInMillis)
                        }
                    }
                }
                false -> {
                    notificationResolver.startTrial()
                }
                else -> {
                    notificationResolver.startTrial()
                }
            }
        } else {
            paidChallengesRepository.setReminderProgram(reminderProgramChallenge.copy())
        }
    }
}
