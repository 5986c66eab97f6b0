/*
 * Handles a product-row tap by saving the list's scroll position on the fragment before opening
 * that product list.
 */
package app.article

import androidx.recyclerview.widget.RecyclerView
import com.weldalio.android.presentation.view.fragments.article.ArticleFragment

class ScrollStateSaver(
    val fragment: ArticleFragment,
    val recyclerView: RecyclerView
) : Function1<String, Unit> {
    override fun invoke(name: String) {
        // Saved first so the position can be restored on return, and it stays null if there is no
        // layout manager.
        fragment.recyclerState = recyclerView.layoutManager?.onSaveInstanceState()
        fragment.viewModel.openProductList(name)
    }
}
