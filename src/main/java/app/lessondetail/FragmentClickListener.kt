/*
 * One click listener serves two screens, picked by type: 0 pops the lesson detail screen, and any
 * other value treats the screen as a BarkBoxFragment and posts DENTAL_KIT to its view model's
 * buttonClicks.
 */
package app.lessondetail

import android.view.View
import app.listeners.BaseScreenFragment
import app.viewmodel.BarkBoxViewModel
import com.weldalio.android.presentation.view.fragments.BarkBoxFragment
import com.weldalio.android.presentation.view.fragments.lessondetail.LessonDetailFragment
import com.google.android.exoplayer2.source.ads.a_2

class FragmentClickListener(
    private val screen: BaseScreenFragment,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The cast follows type alone, so a type that does not match the screen's class throws
        // ClassCastException on click.
        when (type) {
            0 -> {
                (screen as LessonDetailFragment).popScreenInteractor.popScreen()
            }
            else -> {
                (screen as BarkBoxFragment).let {
                    a_2.a(
                        "source",
                        "barkbox_screen",
                        it.analytics,
                        "click_store_BarkBoxDental"
                    )
                    it.viewModel.buttonClicks.postValue(BarkBoxViewModel.Kit.DENTAL_KIT)
                }
            }
        }
    }
}
