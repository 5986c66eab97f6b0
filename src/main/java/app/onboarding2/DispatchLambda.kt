/*
 * Acts as one function object whose behaviour is chosen by kind: 0 returns the id of the list item
 * at the given index, 1 updates the profile's quest counter from a count, and any other value
 * reads a work spec's state over a SQLite connection. The target holds the fixed context, and each
 * call's argument is the varying input; both must match the types that kind casts to.
 */
package app.onboarding2

import androidx.sqlite.SQLiteConnection
import androidx.work.impl.model.WorkTypeConverters
import app.onboarding6.OnboardingThirdItem
import com.weldalio.android.presentation.view.fragments.ProfileFragment

class DispatchLambda(val kind: Int, val target: Any) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        // ключ элемента списка
        0 -> {
            val items = target as List<OnboardingThirdItem>
            val index = arg as Int
            val item = items[index]
            item.id
        }
        // счётчик квестов в профиле
        1 -> {
            val fragment = target as ProfileFragment
            val count = arg as Int
            // At zero or below, the label shows 0 only while the view model's quest amount is
            // positive; otherwise all four quest-count views get the same visibility value.
            if (count > 0) {
                fragment.binding.questCountText.text = count.toString()
            } else {
                val questAmount = fragment.viewModel.questAmount.value!!
                if (questAmount.toInt() > 0) {
                    fragment.binding.questCountText.text = "0"
                } else {
                    fragment.binding.questCountText.visibility = 8
                    fragment.binding.questCountIcon.visibility = 8
                    fragment.binding.questCountTitle.visibility = 8
                    fragment.binding.questCountDivider.visibility = 8
                }
            }
            Unit
        }
        // состояние задачи по её id
        else -> {
            val s = target as String
            val connection = arg as SQLiteConnection
            val statement = connection.prepare("SELECT state FROM workspec WHERE id=?")
            // The finally block closes the prepared statement even when binding or stepping
            // throws. No row and a NULL state column both give null.
            try {
                // Binding is 1-based and reading is 0-based, so placeholder 1 takes the id and
                // column 0 holds the state.
                statement.bindText(1, s)
                if (statement.step()) {
                    val valIndex = (if (statement.isNull(0)) null else statement.getLong(0).toInt())
                    if (valIndex != null) {
                        WorkTypeConverters.intToState(valIndex)
                    } else {
                        null
                    }
                } else {
                    null
                }
            } finally {
                statement.close()
            }
        }
    }
}
