/*
 * One audio sample: its loudness and whether barking was detected in it.
 */
package talsalix

data class AudioItem (val loudness: Float, val isBarking: Boolean)
