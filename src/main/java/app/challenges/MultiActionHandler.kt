/*
 * Dispatches a one-argument callback to one of three fragment actions: selecting an interval
 * option, filling the FAQ grid, or showing a special offer's yearly price. Each branch casts both
 * the owner and the argument to the types that its index expects.
 */
package app.challenges

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ProblemAdapter3
import app.billing.Product2
import app.listeners.FaqItemClickFunction
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.DogTrainerFaqFragment
import com.weldalio.android.presentation.view.fragments.paidChallenges.ProgramIntervalFragment
import com.weldalio.android.presentation.view.fragments.specialoffer.SpecialOfferHFragment

/**
 * Runs one of several callbacks, chosen by [caseIndex].
 */
class MultiActionHandler(
    private val caseIndex: Int,
    private val owner: Any
) : Function1<Any?, Any?> {
    /**
     * Owners by index: 0 is ProgramIntervalFragment, 1 is DogTrainerFaqFragment, 2 is
     * SpecialOfferHFragment; any other index throws. A mismatched owner throws.
     */
    override fun invoke(p1: Any?): Any? {
        when (this.caseIndex) {
            // A null argument throws at the !! before showSelectedOption runs.
            0 -> {
                (this.owner as ProgramIntervalFragment)
                        .showSelectedOption((p1 as Int?)!!)
            }
            1 -> {
                val fragment = (this.owner as DogTrainerFaqFragment)
                @Suppress("UNCHECKED_CAST")
                val list = (p1 as List<Nothing>?)!!
                val recyclerView: RecyclerView = fragment.viewBinding.faqList
                val listener = FaqItemClickFunction(fragment)
                // Two columns: half the screen width minus the margins
                val itemWidth = fragment.getResources().getDisplayMetrics().widthPixels / 2 -
                        fragment.getResources().getDimensionPixelOffset(R.dimen.margin_medium_large) -
                        fragment.getResources().getDimensionPixelOffset(R.dimen.margin_xxsmall)
                // Integer division rounds the half width down. For example, with widthPixels 1080
                // and margins of 24 and 4 px, the item width is 540 - 24 - 4 = 512 px. The
                // two-column grid below matches that halving.
                recyclerView.setAdapter(ProblemAdapter3(itemWidth, list, listener))
                // A fixed size tells RecyclerView that adapter changes do not change its own size,
                // so it can skip measuring itself again.
                recyclerView.setHasFixedSize(true)
                recyclerView.setLayoutManager(GridLayoutManager(recyclerView.getContext(), 2))
            }
            2 -> {
                val product2 = p1 as Product2?
                val fragment = (this.owner as SpecialOfferHFragment)
                // A null product leaves the price text as it was.
                if (product2 != null) {
                    fragment.viewBinding.priceText
                            .setText(fragment.getString(R.string.per_year_n, product2.price))
                } else {
                    fragment.javaClass
                }
            }
            else -> {
                // No screen builds this handler with another index.
                throw IllegalArgumentException("MultiActionHandler has no case $caseIndex")
            }
        }
        return Unit
    }
}
