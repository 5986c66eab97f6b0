/*
 * Returns a lambda that reads and casts the fragment's ProgramReminderScreenData argument each
 * time it runs. Missing arguments throw.
 */
package app.challenges

import android.os.Parcelable
import com.weldalio.android.presentation.view.fragments.paidChallenges.ProgramReminderFragment

fun ProgramReminderFragment.immediateReminderArgsProvider(): () -> ProgramReminderScreenData = {
    requireArguments().getParcelable<Parcelable>("ProgramReminderScreenData") as ProgramReminderScreenData
}
