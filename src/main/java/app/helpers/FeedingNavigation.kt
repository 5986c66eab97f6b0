/*
 * Feeding navigation targets: show a result screen or the start-feeding screen.
 */
package app.helpers

sealed class FeedingNavigation {
    class ShowResult(val resultParams: ResultParams) : FeedingNavigation()
    class ShowStartFeeding(val startFeedingFragmentParams: StartFeedingFragmentParams) : FeedingNavigation()
}
