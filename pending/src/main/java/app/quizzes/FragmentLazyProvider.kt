/*
 * Supplies a value chosen by type: for 0, the QuizzesQuestionsScreenData stored under its key in a
 * QuizzesQuestionsFragment's arguments; otherwise a case-insensitive Regex built from
 * UserPreferences.pattern, or null when pattern is null.
 */
package app.quizzes

import android.os.Parcelable
import com.weldalio.android.presentation.view.fragments.quizzes.QuizzesQuestionsFragment
import app.analytics.UserPreferences
import kotlin.text.Regex
import kotlin.text.RegexOption

class FragmentLazyProvider(private val type: Int, private val fragment: Any): ()-> Any? {

    override fun invoke(): Any? {
        return when(type){
            0 -> {
                (fragment as QuizzesQuestionsFragment).requireArguments().getParcelable<Parcelable>(
                    "QuizzesQuestionsScreenData"
                ) as QuizzesQuestionsScreenData
    
            }
            else -> {
                (fragment as UserPreferences).pattern?.let { Regex(it, RegexOption.IGNORE_CASE) }
    
            }
        }
    }

}
