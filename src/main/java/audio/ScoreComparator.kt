package audio

/**
 * Orders pairs by their [Float] score, highest score first.
 *
 * @param U Type of the first element of each pair
 */
class ScoreComparator<U> : kotlin.Comparator<Pair<U, Float>> {
    /**
     * Compares the scores of two pairs in descending order.
     *
     * @param o1 Pair of type [U] and [Float] score
     * @param o2 Pair of type [U] and [Float] score
     *
     * @return Returns a negative number if [o1] has the higher score, a positive number if [o2]
     * has the higher score, and 0 if both scores are equal
     */
    override fun compare(o1: Pair<U, Float>, o2: Pair<U, Float>): Int {
        // o2's score is passed first, which reverses the comparison so that a higher score sorts
        // earlier.
        return compareValues(
                o2.second,
                o1.second,
            )
    }
}
