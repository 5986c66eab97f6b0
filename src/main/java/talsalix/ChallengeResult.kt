package talsalix

/**
 * What the bark translator made of an episode. The key is the barkCount that the result screen
 * receives in ResultScreenData and maps back to a result.
 */
enum class ChallengeResult(val key: Int) {
    NO_RESULT(-1),
    OVERAROUSAL(0),
    TERRITORIAL(1),
    SIGNAL(2),
    HAPPY_EXCITED(3),
    UNCERTAIN(4),
}
