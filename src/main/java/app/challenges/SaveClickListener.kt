/*
 * Handles clicks on two save buttons, chosen by kind. Kind 0 saves a program reminder. It first
 * sends the user to notification settings or the alarm permission screen when the resolver is not
 * ready, purchased or running. It then checks the times and, if they pass, tracks, saves,
 * schedules and closes. Any other kind stores the name typed into the binding's edit text through
 * the NameFragment passed as extra.
 */
package app.challenges

import android.text.TextUtils
import android.text.format.DateUtils
import android.view.View
import app.binding.EditImageBinding
import app.binding.ProfileCardBinding
import app.navigation.OnboardingStep
import com.weldalio.android.models.domain.ReminderInterval
import com.weldalio.android.models.domain.ReminderProgramNotificationItem
import com.weldalio.android.presentation.view.fragments.onboarding.NameFragment
import com.weldalio.android.presentation.view.fragments.paidChallenges.ProgramReminderFragment
import java.text.ParseException
import java.util.Calendar
import java.util.Date
import java.util.Locale

class SaveClickListener(val kind: Int, val target: Any, val extra: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as ProgramReminderFragment).let { fragment ->
                // The interval, start and end are the ones the screen shows, as its view model
                // holds them.
                val interval = fragment.viewModel.reminderInterval

                with(fragment.viewModel) {
                    val pushScreenInteractor = pushScreenInteractor


                    // The start and end times are the text held in programName and
                    // programDescription, which timeFormat parses below.
                    val startPeriod = programName
                    val endPeriod = programDescription
                    val timeFormat = timeFormat

                    with(notificationResolver) {
                        // If either check fails, the user is sent to the system notification
                        // settings and nothing is saved.
                        if (!isReady() || !isPurchased("RENDATIA_PROGRAM_REMINDER_ID")) {
                            pushScreenInteractor.openScreenWithAnimation(OnboardingStep.SYSTEM_NOTIFICATIONS_SETTINGS)
                        } else {
                            // This is reached only when the resolver is ready and purchased. If it
                            // is not running, the alarm permission screen opens instead.
                            if (!isRunning()) {
                                pushScreenInteractor.openScreenWithAnimation(OnboardingStep.SYSTEM_ALARM_PERMISSION)
                            } else {
                                try {
                                    // A null parse result falls back to the current time, and a
                                    // ParseException skips the whole time check.
                                    val startDate = timeFormat.parse(startPeriod) ?: Date()
                                    val startCalendar = Calendar.getInstance().apply {
                                        time = startDate
                                    }

                                    // Calendar.HOUR runs from 0 to 11, so 12:30 PM gives 0, and
                                    // the AM/PM marker below tells the two halves apart.
                                    val startHour = startCalendar[Calendar.HOUR]
                                    val startMinute = startCalendar[Calendar.MINUTE]


                                    val startAmPm = DateUtils.getAMPMString(startCalendar[Calendar.AM_PM])
                                            .uppercase(Locale.ROOT)

                                    val endDate = timeFormat.parse(endPeriod) ?: Date()
                                    val endCalendar = Calendar.getInstance().apply {
                                        time = endDate
                                    }

                                    val endHour = endCalendar[Calendar.HOUR]
                                    val endMinute = endCalendar[Calendar.MINUTE]

                                    val endAmPm = DateUtils.getAMPMString(endCalendar[Calendar.AM_PM])
                                            .uppercase(Locale.ROOT)

                                    // Within the same half of the day the end time has to come after the start time
                                    val hourIdenticalAndEndColsor = startHour == endHour && startMinute >= endMinute
                                    // For example, 10:30 AM to 9:15 AM has equal markers and 10 >
                                    // 9, so closeEvents fires and nothing is saved. 11:00 PM to
                                    // 1:00 AM has different markers and passes.
                                    if (startAmPm == endAmPm && (hourIdenticalAndEndColsor || startHour > endHour)) {
                                        closeEvents.setValue(Unit)
                                        // Leaves the notificationResolver block, which skips the
                                        // tracking, saving, scheduling and closing below.
                                        return@with
                                    }
                                } catch (error: ParseException) {
                                    // ignore
                                }
                                analyticsGateway.trackAction("click_program_setReminder_save")

                                // The stored item keeps the raw start and end text and the
                                // interval label, with the last field set to true.
                                updateReminderProgramNotificationItem.saveReminderNotification(
                                        ReminderProgramNotificationItem(
                                                startPeriod, endPeriod, interval.label, true
                                        )
                                )
                                // Scheduling follows the save, and both still run when a
                                // ParseException has skipped the time check.
                                setUpReminderProgramNotificationIfNeeded.execute()
                                popScreenInteractor.openScreen()
                            }
                        }
                    }
                }

            }
            else -> (target as EditImageBinding).let { fragment ->
                val localFragment = (extra as NameFragment)

                with(fragment.editText) {
                    // Text made only of spaces is not empty here, so it is trimmed and stored as
                    // an empty name rather than null.
                    if (!TextUtils.isEmpty(text)) {
                        localFragment.prefs.setName(text.toString().trim())
                    } else {
                        localFragment.prefs.setName(null)
                    }
                    localFragment.prefs.setPendingName("")
                    localFragment.popScreenInteractor.openScreen()
                }
            }
        }
    }
}
