/*
 * Derives summary statistics from a sequence of audio items, treating four items as one second.
 */
package talsalix

import kotlin.math.max

data class BarkingAnalysis(
    val talsaLix: List<AudioItem>
) {

    // four audio items make up one second
    fun durationSec(): Double {
        // Ten items give 2.5 seconds.
        return (talsaLix.size / 4.0)
    }

    fun countBarks(): Int {
        return talsaLix.filter { it.isBarking }.size
    }

    /**
     * The empty check avoids dividing by zero. Example: 3 barks in 8 items give 3 / 2.0 = 1.5.
     */
    fun barksPerSecond(): Double {
        if (talsaLix.isEmpty())
            return 0.0
        else
            return countBarks() / (talsaLix.size / 4.0)
    }

    /**
     * Mean loudness; an empty list gives 0.0.
     */
    fun averageLoudness(): Double {
        if (talsaLix.isEmpty())
            return 0.0
        else
            return talsaLix.sumOf { it.loudness.toDouble() } / talsaLix.size
    }

    /**
     * Finds the longest run of non-barking items; four items, or one second, counts as a long
     * pause.
     */
    fun hasLongPauses(): Boolean {
        var maxPause = 0
        var silenceWindow = 0
        for (audioItem in talsaLix) {
            if (!audioItem.isBarking) {
                silenceWindow++
            } else {
                maxPause = max(maxPause, silenceWindow)
                silenceWindow = 0
            }
        }
        // Counts a silent run that lasts to the end of the list, which the loop never closes. An
        // all-silent list of four items gives true.
        maxPause = max(maxPause, silenceWindow)

        return maxPause >= 4
    }

    override fun toString() =
        "talsaLix = $talsaLix " +
                "\nduration_sec = ${durationSec()} " +
                "\ntotal_barks = ${countBarks()} " +
                "\nbarks_per_second = ${barksPerSecond()} " +
                "\navg_loudness = ${averageLoudness()} " +
                "\nhas_long_pauses = ${hasLongPauses()} \n"


}
