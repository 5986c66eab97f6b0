/*
 * Adapter for the challenges screen. Each entry of items is a ChallengeDataContainer whose item
 * type picks one of seven view types. onCreateViewHolder turns that view type into a holder built
 * through a Supplier. onBindViewHolder fills text and header rows, and gives section and
 * paid-level rows a nested vertical list of the container's levels. The two dog-behaviour cards
 * are fully wired at creation and need nothing at bind time.
 */
package app.challenges

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardContainerBinding3
import app.binding.CardStartBinding
import app.binding.ListSectionItemBinding
import app.binding.TextTypeItemBinding
import app.binding.TitleYellowTypeItemBinding
import app.purchase.ClickActionListener
import app.ui.holders.BehaviourCoachingClickListener
import app.ui.holders.ChallengeLevelViewHolder
import app.ui.holders.ChallengeViewHolder3
import app.ui.holders.DelegateFunction0
import app.ui.holders.HeaderViewHolder
import app.ui.holders.HtmlTextViewHolder
import app.ui.holders.PlaceholderViewHolder
import app.ui.holders.ScrollStateRestorer
import app.ui.holders.SpacerViewHolder
import units.BitUtils
import com.weldalio.android.R
import com.weldalio.android.models.domain.ChallengeDataContainer
import java.util.function.Supplier

/**
 * scrollStateHolder is handed to every paid-levels holder. Both callbacks are forwarded to holders
 * and click listeners rather than called here.
 */
class ChallengesAdapter(
    val scrollStateHolder: ScrollStateRestorer,
    val onChallengeClickListener: FragmentActionFunction,
    val onBehaviourCoachingPaidClicked: BehaviourChatAction
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type codes returned by getItemViewType. The first five equal the ordinals of the item
     * type they come from.
     */
    companion object {
        const val TEXT_TYPE = 0
        const val FREE_CHALLENGES = 1
        const val SECTION_CHALLENGES = 2
        const val TRAINING = 3
        const val PAID_LEVELS = 4
        const val DOG_BEHAVIOUR = 5
        const val DOG_BEHAVIOUR_2 = 6
    }

    /**
     * Read here by position only. Whoever fills it must notify the adapter of changes.
     */
    val items = arrayListOf<ChallengeDataContainer>()

    /**
     * Ordinals 0 to 4 map to the same numbers. Ordinal 5 splits on the title string: a container
     * with ordinal 5 and title "true" gives DOG_BEHAVIOUR (5), while any other title, including
     * "True", gives DOG_BEHAVIOUR_2 (6). Higher ordinals throw.
     */
    override fun getItemViewType(position: Int): Int {
        val container = container(position)
        return when (container.itemType.ordinal) {
            0 -> TEXT_TYPE
            1 -> FREE_CHALLENGES
            2 -> SECTION_CHALLENGES
            3 -> TRAINING
            4 -> PAID_LEVELS
            5 -> if (container.title == "true") DOG_BEHAVIOUR else DOG_BEHAVIOUR_2
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Reads items directly, so a position outside 0 until items.size throws
     * IndexOutOfBoundsException.
     */
    private fun container(position: Int) =
        items[position] as ChallengeDataContainer

    /**
     * Recomputes the view type with the same mapping used at creation, so each cast below matches
     * the holder built for that type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TEXT_TYPE -> (holder as HtmlTextViewHolder).bindText(container(position).title)
            FREE_CHALLENGES -> (holder as HeaderViewHolder).setTitle(container(position).title)
            SECTION_CHALLENGES -> {
                val challengeHolder = holder as ChallengeViewHolder3
                val container = container(position)
                val list = challengeHolder.binding.rvList
                // The nested list gets a new layout manager and adapter on every bind, so a
                // recycled holder shows the current container's levels.
                list.setHasFixedSize(true)
                list.layoutManager = LinearLayoutManager(list.context)
                list.adapter = ChallengeLevelAdapter2(container.levels, challengeHolder.onChallengeClick)
            }
            TRAINING -> (holder as HeaderViewHolder).setTitle(container(position).title)
            PAID_LEVELS -> {
                val levelHolder = holder as ChallengeLevelViewHolder
                val container = container(position)
                // The key comes from the item type name, so every PAID_LEVELS row shares one key.
                levelHolder.scrollKey = container.itemType.name
                val binding = levelHolder.binding
                val list = binding.rvList
                list.setHasFixedSize(true)
                list.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
                list.adapter = ChallengeLevelAdapter(
                    container.levels,
                    levelHolder.onChallengeClick,
                    DelegateFunction0(0, levelHolder)
                )
                // The adapter and layout manager are attached first, then the restorer sets up the
                // list, and only then restores the saved position for the holder's key.
                val scrollStateRestorer = levelHolder.scrollStateRestorer
                scrollStateRestorer.setupRecyclerView(list, levelHolder)
                scrollStateRestorer.restoreScrollState(list, levelHolder)
            }
            // These rows bind nothing because their layout and click listeners are fixed when the
            // holder is created.
            DOG_BEHAVIOUR, DOG_BEHAVIOUR_2 -> {}
        }
    }

    /**
     * Each branch yields a Supplier, and only the chosen one is built by get(). An unknown view
     * type falls back to a header row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        LayoutInflater.from(parent.context).let { inflater ->
            val viewHolderFactory: Supplier<RecyclerView.ViewHolder> =
                when (viewType) {
                    TEXT_TYPE -> Supplier {
                        HtmlTextViewHolder(
                            binding = TextTypeItemBinding.inflate(
                                inflater,
                                parent,
                                false
                            ),
                            compact = false
                        )
                    }
                    FREE_CHALLENGES -> Supplier {
                        HeaderViewHolder(
                            binding = TitleYellowTypeItemBinding.inflate(
                                inflater,
                                parent,
                                false
                            )
                        )
                    }
                    SECTION_CHALLENGES -> Supplier {
                        ChallengeViewHolder3(
                            binding = ListSectionItemBinding.inflate(
                                inflater,
                                parent,
                                false
                            ),
                            { onChallengeClickListener(it) }
                        )
                    }
                    TRAINING -> Supplier {
                        HeaderViewHolder(
                            binding = TitleYellowTypeItemBinding.inflate(
                                inflater,
                                parent,
                                false
                            )
                        )
                    }
                    PAID_LEVELS -> Supplier {
                        ChallengeLevelViewHolder(
                            binding = ListSectionItemBinding.inflate(
                                inflater,
                                parent,
                                false
                            ),
                            scrollStateHolder = scrollStateHolder,
                            onChallengeClick = { onChallengeClickListener(it) }
                        )
                    }
                    DOG_BEHAVIOUR -> Supplier {
                        // The root of the inflated layout must be a CardView, or the cast throws.
                        val card = (inflater.inflate(R.layout.dog_behaviour_item, parent, false)
                            ?: throw NullPointerException("rootView")) as CardView
                        PlaceholderViewHolder(CardContainerBinding3(card).card)
                            .also {
                                // Set once at creation, since this row type binds nothing later.
                                card.setOnClickListener(
                                    BehaviourCoachingClickListener(onBehaviourCoachingPaidClicked)
                                )
                            }
                    }
                    DOG_BEHAVIOUR_2 -> Supplier {
                        val binding = CardStartBinding.bind(
                            inflater.inflate(R.layout.dog_behaviour_item_2, parent, false)
                        )
                        SpacerViewHolder(binding.root).also {
                            // Sets a 20 dp bottom margin converted to pixels, then reassigns
                            // layoutParams so the view applies it.
                            val params = binding.root.layoutParams as ViewGroup.MarginLayoutParams
                            params.setMargins(0, 0, 0, BitUtils.dpToPx(20))
                            binding.root.layoutParams = params
                        }.also {
                            // The card and its start button both report to
                            // onBehaviourCoachingPaidClicked, through different listener classes
                            // with different codes.
                            binding.root.setOnClickListener(TypedClickListener(2, onBehaviourCoachingPaidClicked))
                            binding.startButton.setOnClickListener(ClickActionListener(1, onBehaviourCoachingPaidClicked))
                        }
                    }
                    else -> Supplier {
                        HeaderViewHolder(
                            binding = TitleYellowTypeItemBinding.inflate(
                                inflater,
                                parent,
                                false
                            )
                        )
                    }
                }
            viewHolderFactory.get()
        }

}
