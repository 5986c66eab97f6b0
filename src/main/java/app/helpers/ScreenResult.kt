/*
 * Data class holding one FeedingNavigation; equality and copy follow that value.
 */
package app.helpers

data class ScreenResult(
    val navigator: FeedingNavigation
)
