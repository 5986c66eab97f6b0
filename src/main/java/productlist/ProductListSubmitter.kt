/*
 * Renders content items into the fragment's RecyclerView. On the redesigned home it first filters
 * the items. It then builds a new ContentItemAdapter with product click, program interval and URL
 * handlers, and sets a linear layout. Last, it restores any list state saved in the view model, so
 * each call replaces the adapter but keeps the scroll position.
 */
package productlist

import app.adapter.ContentItemAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.challenges.ProgramIntervalArgsProvider
import com.weldalio.android.R
import com.weldalio.android.models.domain.ContentItem
import com.weldalio.android.models.domain.ContentType
import com.weldalio.android.models.domain.ProductContentItem
import com.weldalio.android.models.domain.TextContentItem
import com.weldalio.android.presentation.view.fragments.productlist.ProductListFragment
import listeners.ProductClickListenerAdapter

class ProductListSubmitter(private val fragment: ProductListFragment) : (List<ContentItem>) -> Unit {

    override fun invoke(items: List<ContentItem>) {
        // Drops unknown items and any text or products that link to chewy.com
        val clearedItems = if (fragment.isHomeRedesignV2()) items.filter {
            // Known types other than TEXT and PRODUCTS pass straight through to the final true.
            if (it.type != ContentType.UNKNOWN) {
                if (it.type == ContentType.TEXT && it is TextContentItem) {
                    // Lowercasing makes the text check ignore case, while product links below are
                    // matched exactly as given.
                    if (it.text.lowercase().contains("chewy.com")) {
                        return@filter false
                    }
                }
                if (it.type == ContentType.PRODUCTS && it is ProductContentItem) {
                    if (it.productsList.firstOrNull { p -> p.link.contains("chewy.com") } != null) {
                        return@filter false
                    }
                }
                return@filter true
            } else {
                return@filter false
            }
        } else items

        fragment.getBinding().listView.apply {
            // The item width is half the screen width less two margins: a 1080 px screen with
            // margins of 32 and 4 gives 540 - 32 - 4 = 504.
            adapter = ContentItemAdapter(
                clearedItems,
                fragment.resources.displayMetrics.widthPixels / 2 - fragment.resources.getDimensionPixelOffset(R.dimen.margin_medium_large) - fragment.resources.getDimensionPixelOffset(R.dimen.margin_xxsmall),
                fragment.isHomeRedesignV2(),
                ProductClickListenerAdapter(1, fragment),
                ProgramIntervalArgsProvider(fragment, 1),
                UrlOpenHandler(fragment)
            )
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
        }
        fragment.viewModel.run {
            // Restoring after the new layout manager is set lets the saved position apply to the
            // rebuilt list. The !! relies on the assignment just above.
            savedListState?.let {
                fragment.getBinding().listView.layoutManager!!.onRestoreInstanceState(it)
            }
        }
    }
}
