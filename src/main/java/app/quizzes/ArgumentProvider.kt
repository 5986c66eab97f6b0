/*
 * Supplies a fragment's screen data from its arguments, and kind picks both the fragment type and
 * the argument key.
 */
package app.quizzes

import android.os.Parcelable
import app.zenbenix.ZenbeNixScreenData
import app.listeners.BaseScreenFragment
import com.weldalio.android.presentation.view.fragments.quizzes.QuizzesResultFragment
import com.weldalio.android.presentation.view.fragments.transferfedinglesson.DogConditionTypeFragment

class ArgumentProvider(
    val target: BaseScreenFragment,
    val kind: Int
) : kotlin.jvm.functions.Function0<Any?> {
    override public fun invoke(): Any? {
        val screen = target
        when(kind) {
            // Kind 0 reads QuizResultScreenData, and every other kind reads ZenbeNixScreenData
            // from a DogConditionTypeFragment. A target of the wrong type, missing arguments or a
            // missing key makes the call throw.
            0 -> {
                val fragment = screen as QuizzesResultFragment
                return fragment.requireArguments().getParcelable<Parcelable>("QuizzesResultScreenData") as QuizResultScreenData
            }
            else -> {
                val fragment = screen as DogConditionTypeFragment
                return fragment.requireArguments().getParcelable<Parcelable>("DogConditionTypeScreenData") as ZenbeNixScreenData
            }
        }
    }
}
