package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.weldalio.android.R
import com.weldalio.android.models.domain.Comment
import h7.a_2
import h7.b_2

class CommentPagerAdapter(private val comments: List<Comment>) : a_2() {
    override fun b(): Int = comments.size

    /**
     * c returns the page view itself as its object, so a page matches only by that same view.
     */
    override fun d(view: View, obj: Any): Boolean = view == obj

    override fun a(collection: b_2, view: Any) {
        collection.removeView(view as View)
    }

    override fun c(collection: b_2, position: Int): Any {
        val item = comments[position]
        val view = LayoutInflater.from(collection.context).inflate(R.layout.purchase_item_page, collection, false)
        view.findViewById<TextView>(R.id.tvName).text = item.name
        view.findViewById<TextView>(R.id.tvComment).text = item.comment

        // The page is attached here. a later removes it through the same view.
        collection.addView(view)

        return view
    }

}
