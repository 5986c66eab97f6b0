/*
 * Feeds FAQ pages to a classic ViewPager. instantiateItem inflates a page, fills the question, the
 * Glide-loaded asset image and the description, attaches a PuppyFaqClickListener, adds the page to
 * the container and returns the view itself as the page key. isViewFromObject therefore compares
 * by identity, and destroyItem removes that same view.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import app.helpers.AppUtils
import com.bumptech.glide.Glide
import com.weldalio.android.R
import com.weldalio.android.models.domain.ProblemItem

class PuppyFaqPagerAdapter(
    val items: List<ProblemItem>,
    val onItemClickListener: (ProblemItem) -> Unit
) : PagerAdapter() {

    val baseUrl = "file:///android_asset/puppyFAQ/"

    override fun getCount(): Int {
        return items.size
    }

    override fun isViewFromObject(view: View, any: Any): Boolean {
        // The key returned by instantiateItem is the page view, so reference equality identifies
        // the page.
        return view === any
    }

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val faqItem = items[position]
        // The view is inflated without attaching, because ViewPager needs it added exactly once by
        // the addView call below.
        val view = LayoutInflater.from(collection.context).inflate(R.layout.puppy_item_page, collection, false) as View
        // These lookups throw if puppy_item_page lacks any of the three ids.
        val tvQuestion = view.findViewById<TextView>(R.id.tvQuestion)!!
        val ivMainImage = view.findViewById<ImageView>(R.id.ivMainImage)!!
        val tvDescription = view.findViewById<TextView>(R.id.tvDescription)!!

        tvQuestion.text = faqItem.header
        Glide.with(collection.context)
            .load("$baseUrl${faqItem.picture}.webp")
            .apply(AppUtils.createLoadingRequest(collection.context))
            .into(ivMainImage)
        tvDescription.text = faqItem.description
        view.setOnClickListener(PuppyFaqClickListener(view, this, faqItem))
        collection.addView(view)
        return view
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }
}
