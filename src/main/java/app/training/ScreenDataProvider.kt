package app.training

import android.os.Parcelable
import com.weldalio.android.presentation.view.fragments.lorlaren.LorlaRenSixFragment
import com.weldalio.android.presentation.view.fragments.trainingcourse.TrainingCourseFragment
import app.listeners.BaseScreenFragment
import lorlaren.LorlaRenScreenData

/** Reads the screen data argument of a training course screen (kind 0) or of the sixth onboarding L screen. */
class ScreenDataProvider(private val fragment: BaseScreenFragment, private val kind: Int) : () -> Any {
    /**
     * The bundle keys must equal the keys used when the arguments were stored. requireArguments
     * throws if there are none, and a missing key gives null, which fails the cast.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> (fragment as TrainingCourseFragment).requireArguments().getParcelable<Parcelable>("TrainingCourseScreenData") as TrainingCourseScreenData
            else -> (fragment as LorlaRenSixFragment).requireArguments().getParcelable<Parcelable>("LorlaRenScreenData") as LorlaRenScreenData
        }
    }
}
