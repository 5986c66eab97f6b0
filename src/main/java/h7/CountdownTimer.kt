package h7

/** A countdown a screen pauses and resumes with its own life, and stops for good. */
interface CountdownTimer {
    fun pause()
    fun resume()
    fun stop()
}
