/*
 * Pairs a ProblemItem with an integer background color.
 */
package app.adapter

import com.weldalio.android.models.domain.ProblemItem

data class PuppyFaqUiItem(
    val item: ProblemItem,
    val bgColor: Int
)
