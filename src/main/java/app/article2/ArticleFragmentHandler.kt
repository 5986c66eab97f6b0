/*
 * Handles one input per call, with kind choosing the action: 0 treats the input as search text for
 * an ArticleFaqFragment and asks its view model to open the product list, while any other kind
 * inserts an entity through a ChallengeDaoImpl adapter on the given SQLite connection and returns
 * the adapter's result.
 */
package app.article2

import androidx.recyclerview.widget.RecyclerView
import app.data.dao.ChallengeDaoImpl
import entities.FirstSessionLessonEntity
import com.weldalio.android.presentation.view.fragments.articlefaq.ArticleFaqFragment
import kotlin.jvm.functions.Function1
import androidx.sqlite.SQLiteConnection

/**
 * recyclerView holds a RecyclerView for kind 0 but a FirstSessionLessonEntity for every other
 * kind.
 */
class ArticleFragmentHandler(val kind: Int, val fragment: Any, val recyclerView: Any) :
    Function1<Any, Any> {
    override fun invoke(input: Any): Any {
        return when (kind) {
            0 -> {
                (fragment as ArticleFaqFragment).apply {
                    val searchText: String = (input as String).also {
                        // The scroll state goes into recyclerState before openProductList runs,
                        // and it is null when no layout manager is attached.
                        recyclerState = (recyclerView as RecyclerView).layoutManager?.onSaveInstanceState()
                    }
                    viewModel.openProductList(searchText)
                }
                Unit
            }
            else -> {
                (fragment as ChallengeDaoImpl)
                    .insertionAdapter.insert(
                        input as SQLiteConnection,
                        recyclerView as FirstSessionLessonEntity
                    )
            }
        }
    }
}
