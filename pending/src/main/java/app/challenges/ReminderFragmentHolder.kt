package app.challenges

import com.weldalio.android.presentation.view.fragments.paidChallenges.ProgramReminderFragment

/**
 * Keeps the reminder fragment and a TimeValue together in one object.
 */
class ReminderFragmentHolder(
    val fragment: ProgramReminderFragment,
    val helper: TimeValue
)
