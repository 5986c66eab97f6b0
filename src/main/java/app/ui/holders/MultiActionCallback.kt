/*
 * A function object that dispatches on type. Type 0 forwards a product click to a
 * ProductContentHolder. Type 1 opens the health care detail screen from a HealthCareListFragment.
 * Any other type queries one QuizEntity by quizId on the SQLiteConnection passed as arg. Each
 * branch casts owner and arg to the types it expects, so a mismatch throws.
 */
package app.ui.holders

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.weldalio.android.models.data.Product
import com.weldalio.android.models.domain.HealthCareItem
import com.weldalio.android.presentation.view.fragments.HealthCareListFragment
import app.clicks.HealthCareDetailScreenData
import app.navigation.OnboardingStep
import entities.QuizEntity

class MultiActionCallback(
    val type: Int,
    val owner: Any?
) : ((Any?) -> Any?) {
    override fun invoke(arg: Any?): Any? {
        when (type) {
            0 -> {
                val holder = owner as ProductContentHolder
                val product = arg as Product
                holder.onProductClickListener(product)
                return Unit
            }

            1 -> {
                val fragment = owner as HealthCareListFragment
                // A null item fails the non-null assertion with a NullPointerException before any
                // navigation happens.
                val hc = (arg as HealthCareItem?)!!
                fragment.pushScreenInteractor.openScreen(OnboardingStep.HEALTH_CARE_DETAIL,
                    HealthCareDetailScreenData("HealthCareDetailScreenData", hc))
                return Unit
            }

            else -> {
                // In this branch, owner carries the quiz id, which may be null.
                val quizId = owner as String?
                val statement = (arg as SQLiteConnection).prepare("SELECT * FROM QuizEntity WHERE quizId = ?")
                try {
                    // A null id is bound as SQL NULL; compared with "=", it matches no row, so the
                    // result is null.
                    if (quizId == null) {
                        statement.bindNull(1)
                    } else {
                        statement.bindText(1, quizId)
                    }
                    // Column indexes are looked up by name, and the lookup throws if the result
                    // lacks that column.
                    val quizIdIndex = getColumnIndexOrThrow(statement, "quizId")
                    val quizScoreIndex = getColumnIndexOrThrow(statement, "quizScore")
                    val quizStatusIndex = getColumnIndexOrThrow(statement, "quizStatus")
                    val idIndex = getColumnIndexOrThrow(statement, "id")
                    var result: QuizEntity? = null
                    // Only the first matching row is read; when there is no row, null is returned.
                    if (statement.step()) {
                        val storedQuizId = if (statement.isNull(quizIdIndex)) null else statement.getText(quizIdIndex)
                        // Score and status are read as Long and narrowed to Int.
                        val quizScore = statement.getLong(quizScoreIndex).toInt()
                        val quizStatus = statement.getLong(quizStatusIndex).toInt()
                        val entity = QuizEntity(storedQuizId!!, quizScore, quizStatus)
                        entity.id = statement.getLong(idIndex).toInt()
                        result = entity
                    }
                    return result
                } finally {
                    statement.close()
                }
            }
        }
    }
}
