/*
 * A RecyclerView adapter that shows each entry of a comments map as one card, with the key in
 * subtitleText and the value in titleText. The entries are copied into a list once, in the map's
 * iteration order, so later changes to the map are not shown. onCreateViewHolder inflates the
 * comment layout and binds its views by hand. onBindViewHolder fills those views and sets the
 * card's minimum height from widthDp.
 */
package app.challenges

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.weldalio.android.R
import app.ui.holders.SpacerViewHolder3
import app.binding.CardTwoTextBinding
import kotlin.Pair
import kotlin.math.roundToInt

class CommentsAdapter(private val widthDp: Float,
                mapComments: Map<String,String>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val comments = ArrayList<Pair<String, String>>()

    init {
        mapComments.forEach { (k,m) -> comments.add(Pair(k,m))}
    }

    override fun getItemCount(): Int  = comments.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as SpacerViewHolder3).binding
        val commentTitle = comments[position].first
        binding.subtitleText.text = commentTitle
        val comment = comments[position].second
        binding.titleText.text = comment
        val widthPixels = binding.cardView.context.resources.displayMetrics.let {
            // widthDp is converted from dp to pixels for the current screen density, so 100 dp at
            // density 2.0 gives 200 px. The result is used as a minimum height, not as a width.
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, widthDp, it)
        }
        binding.cardView.minimumHeight = widthPixels.roundToInt()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val rootView =
            LayoutInflater.from(parent.context).inflate(R.layout.challenge_comment_item, parent,false)
        // Each required view is looked up in turn, and the first one that is missing throws
        // NullPointerException with its resource name.
        val ivRate = rootView.findViewById<ImageView>(R.id.ivRate)
        if (ivRate != null) {
            val tvComment = rootView.findViewById<TextView>(R.id.tvComment)
            if (tvComment != null) {
                val tvName = rootView.findViewById<TextView>(R.id.tvName)
                if (tvName != null) {
                    val binding = CardTwoTextBinding(
                        rootView as CardView,
                        tvComment, tvName)
                    return SpacerViewHolder3(binding)
                }
                else {
                    throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.tvName)))
                }
            }
            else {
                throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.tvComment)))
            }
        }
        else {
            throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.ivRate)))
        }
        }


}
