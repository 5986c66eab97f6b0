/*
 * Shows challenge programs grouped under headers in a RecyclerView. The constructor flattens the
 * map into one list: a header row for each key, followed by a row for each of its challenges. The
 * adapter reads view types and bound data from that list. Header rows bind the key's two strings,
 * and challenge rows get the click callback when they are created.
 */
package app.challenges

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weldalio.android.models.domain.ChallengeItem
import app.binding.CourseLessonItemBinding
import com.weldalio.android.databinding.ExerciseHeaderItemBinding
import app.binding.TitleYellowTypeItemBinding
import app.ui.holders.ChallengeLessonRowHolder
import app.ui.holders.ExerciseHeaderViewHolder
import app.ui.holders.HeaderViewHolder

class ChallengeProgramsAdapter(
  programs: Map<kotlin.Pair<String, String>, List<ChallengeItem>>,
  val onItemClicked: (ChallengeItem) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  val items = ArrayList<ListItem>()

  /**
   * Rows follow the map's iteration order. For two keys with three challenges each, the list holds
   * eight rows, with headers at positions 0 and 4.
   */
  init {
    programs.entries.forEach { entry ->
      items.add(HeaderItem(entry.key))
      entry.value.forEach { items.add(EventItem(it)) }
    }
  }

  override fun getItemCount(): Int {
    return items.size
  }

  override fun getItemViewType(position: Int): Int {
    return items[position].getType()
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // Type 0 rows are cast to HeaderItem and type 1 rows to EventItem, so getType must agree with
    // these numbers or the cast throws.
    when (getItemViewType(position)) {
      0 -> {
        val pair = (items[position] as HeaderItem).pair
        (holder as ExerciseHeaderViewHolder).bind(pair.first, pair.second)
      }
      1 -> {
        (holder as ChallengeLessonRowHolder).bind(
          (items[position] as EventItem).challengeItem,
        )
      }
      else -> {
        // Other view types need no binding.
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    when (viewType) {
      0 -> {
        return ExerciseHeaderViewHolder(
          ExerciseHeaderItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
          )
        )
      }
      1 -> {
        return ChallengeLessonRowHolder(
          CourseLessonItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent
          ),
          onItemClicked
        )
      }
      else -> {
        // Any other view type gets a header holder, and onBindViewHolder does no binding for it.
        return HeaderViewHolder(
          TitleYellowTypeItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent
          )
        )
      }
    }
  }
}
