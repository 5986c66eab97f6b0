package app.challenges

import android.os.Parcelable
import com.weldalio.android.presentation.view.fragments.paidChallenges.ProgramTipsFragment

/** Kind 1: the tips screen's argument, put under "ProgramTipsScreenData" by the steps screen. */
class ProgramTipsLazyInit(val kind: Int, val fragment: ProgramTipsFragment) : () -> ProgramTipsScreenData {
    override fun invoke(): ProgramTipsScreenData =
        fragment.requireArguments().getParcelable<Parcelable>("ProgramTipsScreenData") as ProgramTipsScreenData
}
