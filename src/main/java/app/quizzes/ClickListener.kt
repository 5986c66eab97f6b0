/*
 * Click listener whose type picks the action: for 0 it logs click_close_quiz and pops the quiz
 * screen through the QuizzesQuestionsFragment's view model, and for any other type it calls
 * sendComment on an IxneVelFragment.
 */
package app.quizzes

import android.view.View
import com.weldalio.android.presentation.view.fragments.quizzes.QuizzesQuestionsFragment
import com.weldalio.android.presentation.view.fragments.ixneVelFragment.IxneVelFragment
import app.listeners.BaseScreenFragment

class ClickListener(private val fragment: BaseScreenFragment, private val type: Int): View.OnClickListener {

    override fun onClick(view: View?) {
        when(type){
            0 -> {
                (fragment as QuizzesQuestionsFragment).let { fragment ->
                    with(fragment.viewModel) {
    
                            analyticsGateway.trackAction("click_close_quiz")
    
    
                            // Runs after tracking, so the event is sent before the screen is left.
                            popScreenInteractor.popScreen()
    
                    }
                }
    
            }
            else -> {
            
    
                (fragment as IxneVelFragment).sendComment()
    
            }
        }
    }

}
