/*
 * Runs one of five behaviours chosen by caseIndex, casting target and the argument to the types
 * that case expects. A caseIndex paired with the wrong target or argument type throws
 * ClassCastException. The first four cases act on UI state, such as a Boolean state, a snackbar,
 * profile navigation or an article header, and return Unit. Every other index runs a SQLite lookup
 * of work names and returns the list it builds.
 */
package app.onboarding2

import android.view.View
import app.article.MultiClickListener
import app.helpers.AppUtils
import app.navigation.OnboardingStep
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.ProfileFragment
import com.weldalio.android.presentation.view.fragments.article.ArticleFragment
import com.weldalio.android.presentation.view.fragments.ixneVelFragment.IxneVelFragment
import androidx.compose.runtime.MutableState as f2_2
import kotlin.jvm.functions.Function1
import androidx.sqlite.SQLiteConnection

class FragmentUpdateAction(val caseIndex: Int, val target: Any) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val state = target as f2_2<Boolean>
                // Exact float equality applies here: only 0.95f itself clears the state, while
                // 0.94f or 0.96f leave it unchanged.
                if (p1 as Float == 0.95f) {
                    state.value = false
                }
            }
            1 -> {
                val fragment = target as IxneVelFragment
                AppUtils.showSnackbar(fragment.requireView(), p1 as String)
            }
            2 -> {
                val fragment = target as ProfileFragment
                fragment.pushScreenInteractor.openScreenWithAnimation(OnboardingStep.PROFILE_EDIT)
            }
            3 -> {
                val fragment = target as ArticleFragment
                val value = p1 as String?
                val binding = fragment.viewBinding13
                // With a header, both images and the title hide and the linear block shows. Its
                // subtitle falls back to the article string resource when the value is null.
                if (fragment.hasHeader()) {
                    fragment.viewBinding13.run {
                        imageFirst.visibility = View.GONE
                        titleText.visibility = View.GONE
                        imageSecond.visibility = View.GONE
                        linear.visibility = View.VISIBLE
                        subtitleText.text = value ?: fragment.requireContext().getString(R.string.article)
                        frame.setOnClickListener(MultiClickListener(0, fragment))
                    }
                } else {
                    binding.run {
                        linear.visibility = View.GONE
                        // Without a header, a non-null value shows the first image and the title
                        // text, and null shows only the second image.
                        if (value != null) {
                            imageFirst.visibility = View.VISIBLE
                            titleText.visibility = View.VISIBLE
                            imageSecond.visibility = View.GONE
                            titleText.text = value
                        } else {
                            imageFirst.visibility = View.GONE
                            titleText.visibility = View.GONE
                            imageSecond.visibility = View.VISIBLE
                        }
                    }
                }
            }
            else -> {
                val workSpecId = target as String
                val connection = p1 as SQLiteConnection
                // The work spec id is bound to the single placeholder at index 1, since binding
                // indexes start at 1.
                val statement = connection.prepare("SELECT name FROM workname WHERE work_spec_id=?")
                try {
                    statement.bindText(1, workSpecId)
                    val list = ArrayList<String>()
                    // Each successful step yields one row, and column 0 is the only selected
                    // column. No matching rows returns an empty list.
                    while (statement.step()) {
                        list.add(statement.getText(0))
                    }
                    return list
                } finally {
                    statement.close()
                }
            }
        }
        // Only the SQLite case returns early, so all four UI cases reach this Unit.
        return Unit
    }
}
