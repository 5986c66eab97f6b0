/*
 * Maps language codes to lesson ids and updates a user's phase from the current session count.
 * Each language has a base id spaced in hundreds, and each lesson kind adds a small offset.
 * updateFeedingLanguage reads isSilent and sessionCount through the private wrappers, picks the
 * branch that matches the session count, and writes the phase for the given language. Unknown
 * languages fall back to the English values.
 */
package app.helpers

import app.analytics.UserPreferences

/**
 * containsLessonId checks membership in this primary set only.
 */
val primaryLessonIds: Set<Int> = setOf(0, 22, 23, 24, 25, 26, 27, 28, 29, 30, 34, 36, 37, 38, 9, 19, 40, 41, 42)

val secondaryLessonIds: Set<Int> = setOf(6, 16, 17, 18, 20, 21, 7, 32, 15, 35, 39, 19, 9, 36, 37, 40, 41, 42)

fun containsLessonId(lessonId: Int): Boolean = primaryLessonIds.contains(lessonId)

/**
 * English returns 32 instead of following the base-plus-6 pattern, while es, for example, gives
 * 106.
 */
fun primaryLessonId(language: String): Int = when (language) {
    "en" -> 32
    "es" -> 100 + 6
    "pt" -> 200 + 6
    "ru" -> 300 + 6
    "de" -> 700 + 6
    "it" -> 800 + 6
    "zh" -> 600 + 6
    "fr" -> 500 + 6
    "ar" -> 1100 + 6
    "ja" -> 1200 + 6
    "ko" -> 1400 + 6
    "vi" -> 1300 + 6
    "tr" -> 400 + 6
    "hi" -> 2100 + 6
    "uk" -> 2700 + 6
    "th" -> 2600 + 6
    "ms" -> 2300 + 6
    "el" -> 2500 + 6
    "pl" -> 1500 + 6
    "in" -> 1600 + 6
    "nb" -> 1800 + 6
    "iw" -> 1700 + 6
    "ro" -> 2200 + 6
    "cs" -> 2400 + 6
    "da" -> 2000 + 6
    "nl" -> 1000 + 6
    "sv" -> 900 + 6
    "fi" -> 1900 + 6
    else -> 32
}

fun secondaryLessonId(language: String): Int = when (language) {
    "en" -> 7
    "es" -> 100 + 7
    "pt" -> 200 + 7
    "ru" -> 300 + 7
    "de" -> 700 + 7
    "it" -> 800 + 7
    "zh" -> 600 + 7
    "fr" -> 500 + 7
    "ar" -> 1100 + 7
    "ja" -> 1200 + 7
    "ko" -> 1400 + 7
    "vi" -> 1300 + 7
    "tr" -> 400 + 7
    "hi" -> 2100 + 7
    "uk" -> 2700 + 7
    "th" -> 2600 + 7
    "ms" -> 2300 + 7
    "el" -> 2500 + 7
    "pl" -> 1500 + 7
    "in" -> 1600 + 7
    "nb" -> 1800 + 7
    "iw" -> 1700 + 7
    "ro" -> 2200 + 7
    "cs" -> 2400 + 7
    "da" -> 2000 + 7
    "nl" -> 1000 + 7
    "sv" -> 900 + 7
    "fi" -> 1900 + 7
    else -> 7
}

fun tertiaryLessonId(language: String): Int = when (language) {
    "en" -> 6
    "es" -> 100 + 6
    "pt" -> 200 + 6
    "ru" -> 300 + 6
    "de" -> 700 + 6
    "it" -> 800 + 6
    "zh" -> 600 + 6
    "fr" -> 500 + 6
    "ar" -> 1100 + 6
    "ja" -> 1200 + 6
    "ko" -> 1400 + 6
    "vi" -> 1300 + 6
    "tr" -> 400 + 6
    "hi" -> 2100 + 6
    "uk" -> 2700 + 6
    "th" -> 2600 + 6
    "ms" -> 2300 + 6
    "el" -> 2500 + 6
    "pl" -> 1500 + 6
    "in" -> 1600 + 6
    "nb" -> 1800 + 6
    "iw" -> 1700 + 6
    "ro" -> 2200 + 6
    "cs" -> 2400 + 6
    "da" -> 2000 + 6
    "nl" -> 1000 + 6
    "sv" -> 900 + 6
    "fi" -> 1900 + 6
    else -> 6
}

//id уроков разных типов, прибавляется к базовому идентификатору языка
fun ninthLessonId(language: String): Int = when (language) {
    "en" -> 9
    "es" -> 100 + 9
    "pt" -> 200 + 9
    "ru" -> 300 + 9
    "de" -> 700 + 9
    "it" -> 800 + 9
    "zh" -> 600 + 9
    "fr" -> 500 + 9
    "ar" -> 1100 + 9
    "ja" -> 1200 + 9
    "ko" -> 1400 + 9
    "vi" -> 1300 + 9
    "tr" -> 400 + 9
    "hi" -> 2100 + 9
    "uk" -> 2700 + 9
    "th" -> 2600 + 9
    "ms" -> 2300 + 9
    "el" -> 2500 + 9
    "pl" -> 1500 + 9
    "in" -> 1600 + 9
    "nb" -> 1800 + 9
    "iw" -> 1700 + 9
    "ro" -> 2200 + 9
    "cs" -> 2400 + 9
    "da" -> 2000 + 9
    "nl" -> 1000 + 9
    "sv" -> 900 + 9
    "fi" -> 1900 + 9
    else -> 9
}

/**
 * Gives the base of each language block, so a session count of 300 with language de yields a phase
 * of 700.
 */
fun baseLessonId(language: String): Int = when (language) {
    "en" -> 0
    "es" -> 100
    "pt" -> 200
    "ru" -> 300
    "de" -> 700
    "it" -> 800
    "zh" -> 600
    "fr" -> 500
    "ar" -> 1100
    "ja" -> 1200
    "ko" -> 1400
    "vi" -> 1300
    "tr" -> 400
    "hi" -> 2100
    "uk" -> 2700
    "th" -> 2600
    "ms" -> 2300
    "el" -> 2500
    "pl" -> 1500
    "in" -> 1600
    "nb" -> 1800
    "iw" -> 1700
    "ro" -> 2200
    "cs" -> 2400
    "da" -> 2000
    "sv" -> 900
    "fi" -> 1900
    "nl" -> 1000
    else -> 0
}

fun UserPreferences.updateFeedingLanguage(language: String) {
    // Silent users at session 30 jump to the ninth lesson of a non-English language and skip all
    // other mapping, so ru gives 309.
    if (isSilent && sessionCount == 30 && language != "en") {
        phase = ninthLessonId(language)
        return
    }

    // These seven languages have their own 38 and 39 lessons, so a count of 338 with de gives 738.
    when (language) {
        "de", "en", "es", "fr", "pl", "ru", "uk" -> when (sessionCount) {
            // If no count matches here, the inner when does nothing and control falls through to
            // the general mapping below.
            38, 138, 338, 538, 738, 1538, 2738 -> {
                phase = when (language) {
                    "de" -> 738
                    "es" -> 138
                    "fr" -> 538
                    "pl" -> 1538
                    "ru" -> 338
                    "uk" -> 2738
                    else -> 38
                }
                return
            }

            39, 139, 339, 539, 739, 1539, 2739 -> {
                phase = when (language) {
                    "de" -> 739
                    "es" -> 139
                    "fr" -> 539
                    "pl" -> 1539
                    "ru" -> 339
                    "uk" -> 2739
                    else -> 39
                }
                return
            }
        }
    }

    // The session count identifies a lesson kind within any language block, and the phase becomes
    // the same kind for the new language, so 106 with fr gives 506.
    when (sessionCount) {
        0, 100, 200, 300, 2700, 400, 500, 700, 800, 1000, 900, 1100, 1200, 1300, 1400, 1500, 1600, 1700, 1800, 1900, 2000, 600, 2100, 2300, 2200, 2400, 2500, 2600 -> phase = baseLessonId(
            language,
        )

        // Counts such as 9, 109 or 2709 all map to the ninth lesson of the new language, so 309
        // with de gives 709.
        9, 109, 209, 309, 2709, 409, 509, 709, 809, 1009, 909, 1109, 1209, 1309, 1409, 1509, 1609, 1709, 1809, 1909, 2009, 609, 2109, 2309, 2209, 2409, 2509, 2609,
        -> phase = ninthLessonId(language)

        7, 107, 207, 307, 2707, 407, 507, 707, 807, 1007, 907, 1107, 1207, 1307, 1407, 1507, 1607, 1707, 1807, 1907, 2007, 607, 2107, 2307, 2207, 2407, 2507, 2607,
        -> phase = secondaryLessonId(language)

        // Only uk, ru and es have this lesson, and any other language resets the phase to 0.
        333, 133, 2733 -> phase = when (language) {
            "uk" -> 2733
            "ru" -> 333
            "es" -> 133
            else -> 0
        }

        6, 106, 206, 306, 2706, 406, 506, 706, 806, 1006, 906, 1106, 1206, 1306, 1406, 1506, 1606, 1706, 1806, 1906, 2006, 606, 2106, 2306, 2206, 2406, 2506, 2606,
        -> phase = tertiaryLessonId(language)

        // English at count 1 goes to lesson 23. Unmatched counts leave the phase unchanged for
        // English and for negative counts, while other languages reset to their base.
        1 -> if (language == "en") phase = 23 else phase = baseLessonId(language)
        else -> if (language != "en" && sessionCount >= 0) phase = baseLessonId(language)
    }
}

private val UserPreferences.isSilent: Boolean get() = isSilent()
private val UserPreferences.sessionCount: Int get() = getSessionCount()
/**
 * The phase property reads getPhase and writes through setCurrentCourseId.
 */
private var UserPreferences.phase: Int
    get() = getPhase()
    set(value) = setCurrentCourseId(value)
