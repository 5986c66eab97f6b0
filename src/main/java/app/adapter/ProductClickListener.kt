package app.adapter

import android.view.View

/** A tap on an article's products row: hands the row's product name to the adapter's callback. */
class ProductClickListener(private val adapter: ArticleAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.onProductClickListener(adapter.list[position].text)
    }
}
