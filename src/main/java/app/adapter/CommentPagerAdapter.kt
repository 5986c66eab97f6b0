package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.weldalio.android.R
import com.weldalio.android.models.domain.Comment
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

class CommentPagerAdapter(private val comments: List<Comment>) : PagerAdapter() {
    override fun getCount(): Int = comments.size

    /**
     * instantiateItem returns the page view itself as its object, so a page matches only by that same view.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val item = comments[position]
        val view = LayoutInflater.from(collection.context).inflate(R.layout.purchase_item_page, collection, false)
        view.findViewById<TextView>(R.id.tvName)!!.text = item.name
        view.findViewById<TextView>(R.id.tvComment)!!.text = item.comment

        // The page is attached here. destroyItem later removes it through the same view.
        collection.addView(view)

        return view
    }

}
