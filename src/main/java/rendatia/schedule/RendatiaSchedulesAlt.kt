/*
 * Holds a second set of ordered id lists under the same plan names as RendatiaSchedules, with
 * different ids and orders. RendatiaPlanIndex reaches it under key 0. As in the other set, four of
 * the lists share one long common tail and differ only in the ids put in front of it.
 */
package rendatia.schedule

internal object RendatiaSchedulesAlt {
    /**
     * Holds 30 ids. These are the 25 ids of noRendatiaTraining plus 6, 42, 43, 44 and 45, in a
     * different order.
     */
    val basic: List<Int> = listOf(
        6, 42,
        43,
        22,
        20,
        44,
        23,
        12,
        8,
        19, 45,
        7, 1, 37, 38,
        5, 29,
        16,
        33,
        40,
        35,
        18, 41, 30,
        14, 39, 34,
        26, 36,
        21,
    )

    /**
     * Holds 25 ids, and its order is the shared tail of the three lists below.
     */
    val noRendatiaTraining: List<Int> = listOf(
        22,
        20, 23,
        12,
        19,
        8,
        7, 38, 37, 1,
        40,
        18, 29,
        35,
        41,
        16, 33,
        5, 30,
        21,
        34,
        36,
        26,
        14,
        39,
    )

    /**
     * Matches noRendatiaTraining with 46 put in front.
     */
    val outsideFromStart: List<Int> = listOf(
        46, 22,
        20, 23,
        12,
        19,
        8,
        7, 38, 37, 1,
        40,
        18, 29,
        35,
        41,
        16, 33,
        5, 30,
        21,
        34,
        36,
        26,
        14,
        39
    )

    /**
     * Matches noRendatiaTraining with 48, 42, 47 and 45 put in front.
     */
    val padsFirstOutside: List<Int> = listOf(
        48, 42,
        47, 45,
        22,
        20, 23,
        12,
        19,
        8,
        7, 38, 37, 1,
        40,
        18, 29,
        35,
        41,
        16, 33,
        5, 30,
        21,
        34,
        36,
        26,
        14,
        39,
    )
    /**
     * Matches noRendatiaTraining with 48 and 42 put in front, so it is padsFirstOutside without 47
     * and 45.
     */
    val padsLongTerm: List<Int> = listOf(
        48, 42,
        22,
        20, 23,
        12,
        19,
        8,
        7, 38, 37, 1,
        40,
        18, 29,
        35,
        41,
        16, 33,
        5, 30,
        21,
        34,
        36,
        26,
        14,
        39,
    )


    /**
     * The keys match RendatiaSchedules.byName, so a name resolves in either set. Here too, "both"
     * shares the pads_first_the_outside list.
     */
    val byName: Map<String, List<Int>> = mapOf(
        "basic" to basic,
        "no_rendatia_training" to noRendatiaTraining,
        "outside_from_start" to outsideFromStart,
        "pads_first_the_outside" to padsFirstOutside,
        // Same list as pads_first_the_outside
        "both" to padsFirstOutside,
        "pads_long_term" to padsLongTerm,
    )
}
