/*
 * Holds ordered lists of integer ids, one per named plan, and exposes them through byName for
 * lookup by string. RendatiaPlanIndex reaches this set under key 100.
 */
package rendatia.schedule

internal object RendatiaSchedules {
    /**
     * Holds each id from 1 to 23 exactly once, 23 entries in all.
     */
    val basic: List<Int> = listOf(
        1, 2, 3,
        18,
        4, 5, 6, 7, 8,
        9, 10, 11,
        12, 13,
        14,
        15,
        16,
        19,
        20, 21,
        22, 23,
        17
    )
    /**
     * Holds 22 ids: those of basic except 2, in another order. The lists below reuse this order as
     * their tail.
     */
    val noRendatiaTraining: List<Int> = listOf(
        1,
        8,
        18,
        7,
        4, 5, 6,
        12, 13,
        16,
        19,
        20, 21,
        23,
        17,
        14,
        3,
        15,
        22,
        9, 10, 11
    )
    /**
     * Matches noRendatiaTraining with 24 put in front.
     */
    val outsideFromStart: List<Int> = listOf(
        24,
        1,
        8,
        18,
        7,
        4, 5, 6,
        12, 13,
        16,
        19,
        20, 21,
        23,
        17,
        14,
        3,
        15,
        22,
        9, 10, 11
    )
    /**
     * Matches noRendatiaTraining with 26 and 25 put in front.
     */
    val padsFirstOutside: List<Int> = listOf(
        26,
        25,
        1,
        8,
        18,
        7,
        4, 5, 6,
        12, 13,
        16,
        19,
        20, 21,
        23,
        17,
        14,
        3,
        15,
        22,
        9, 10, 11
    )
    /**
     * Matches noRendatiaTraining with only 26 put in front, so it is padsFirstOutside without 25.
     */
    val padsLongTerm: List<Int> = listOf(
        26,
        1,
        8,
        18,
        7,
        4, 5, 6,
        12, 13,
        16,
        19,
        20, 21,
        23,
        17,
        14,
        3,
        15,
        22,
        9, 10, 11,
    )


    /**
     * Six keys map to five lists, so a lookup by an unknown name returns null.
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
