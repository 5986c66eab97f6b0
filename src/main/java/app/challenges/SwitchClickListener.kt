/*
 * Handles a click in one of two ways. For type 0 it opens the reminder time picker for a program
 * reminder fragment; for any other type it forwards to a ClickableItem's onClicked.
 */
package app.challenges

import android.text.format.DateUtils
import android.view.View
import app.ui.ClickableItem
import com.weldalio.android.presentation.view.fragments.paidChallenges.ProgramReminderFragment
import java.text.ParseException
import java.util.Calendar
import java.util.Date

class SwitchClickListener(val type: Int, val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val fragment = target as ProgramReminderFragment
                val viewModel = fragment.viewModel
                // An unparsable reminder time leaves the picker closed
                val time = try {
                    // A null parse result falls back to the current time.
                    viewModel.timeFormat.parse(viewModel.programDescription)
                } catch (ignored: ParseException) {
                    return
                } ?: Date()

                val calendar = Calendar.getInstance().also {
                    it.time = time
                }
                // HOUR is the 12-hour field, 0 to 11. For example, 7:30 PM gives hour 7, minute 30
                // and AM_PM 1, while 12:15 PM gives hour 0.
                val hour = calendar[Calendar.HOUR]
                val minute = calendar[Calendar.MINUTE]
                // The marker text comes from DateUtils' locale strings, so it follows the device
                // locale before it is uppercased.
                val amPm = DateUtils.getAMPMString(calendar[Calendar.AM_PM])
                    .uppercase()

                // Posts the parsed time as the TO bound; setValue must run on the main thread,
                // where click callbacks arrive.
                viewModel.timeEvents.setValue(
                    ReminderData(
                        ReminderTimeBound.TO,
                        amPm,
                        hour,
                        minute
                    )
                )
            }
            else -> {
                // Any type other than 0 needs a ClickableItem target, or the cast throws.
                val fragment = target as ClickableItem
                fragment.onClicked()
            }
        }


    }
}
