/*
 * For type 0, logs click_next_question and moves the quiz card stack on by one card; for any other
 * type, returns the SolviNixScreenData stored under its key in a SolviNixFragment's arguments. The
 * fragment must match the type, or the cast throws ClassCastException.
 */
package app.quizzes

import android.os.Parcelable
import app.solvinix.SolviNixScreenData
import com.weldalio.android.presentation.view.fragments.solvinix.SolviNixFragment
import com.weldalio.android.presentation.view.fragments.quizzes.QuizzesQuestionsFragment
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import app.listeners.BaseScreenFragment

class NextQuestionAction(private val fragment: BaseScreenFragment,
                         private val type: Int): () -> Any {

    override fun invoke(): Any {
        return when(type){
            0 -> {
                (fragment as QuizzesQuestionsFragment).let { fragment ->
                    with(fragment.viewModel) {
    
                        // The reported id is one past currentQuestionIndex, which this code reads
                        // but does not change; for example, index 2 is reported as 3.
                        analyticsGateway.trackEvent(
                            "click_next_question",
                            mapOf("questionId" to currentQuestionIndex + 1)
                        )
    
                        val cardStack = fragment.viewBinding.csQuestions
                        // Scrolls only when the layout manager is a CardStackLayoutManager; with
                        // top card 4 it scrolls to position 5. Any other layout manager leaves the
                        // stack as it is.
                        if (cardStack.layoutManager is CardStackLayoutManager) {
                            (cardStack.layoutManager as CardStackLayoutManager).let { layoutManager ->
                                cardStack.scrollToPosition(layoutManager.topPosition + 1)
                            }
                        }
    
                    }
                }
    
            }
            else -> {
            
    
                (fragment as SolviNixFragment).requireArguments().getParcelable<Parcelable>(
                    "SolviNixScreenData"
                ) as SolviNixScreenData
    
            }
        }
    }

}
