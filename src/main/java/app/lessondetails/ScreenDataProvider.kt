/*
 * Supplies the screen data by reading the parcelable stored under the LessonDetailsStepsScreenData
 * key in the fragment's arguments; missing arguments or a missing entry raise an exception.
 */
package app.lessondetails

import android.os.Parcelable
import com.weldalio.android.presentation.view.fragments.lessondetailssteps.LessonDetailsStepsFragment

class ScreenDataProvider(
    private val fragment: LessonDetailsStepsFragment
) : () -> LessonDetailsStepsScreenData {
    override fun invoke(): LessonDetailsStepsScreenData {
        return fragment.requireArguments().getParcelable<Parcelable>("LessonDetailsStepsScreenData") as LessonDetailsStepsScreenData
    }
}
