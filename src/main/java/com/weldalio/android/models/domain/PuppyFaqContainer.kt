/*
 * Groups ProblemItem lists into before and firstWeek; unlike its elements, it is not Parcelable.
 */
package com.weldalio.android.models.domain

data class PuppyFaqContainer(
    val before: List<ProblemItem>,
    val firstWeek: List<ProblemItem>
)
