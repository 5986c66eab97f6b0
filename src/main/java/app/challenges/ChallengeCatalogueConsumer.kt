package app.challenges

/**
 * Accepting a view model has no effect; the argument is ignored.
 */
class ChallengeCatalogueConsumer : androidx.core.util.Consumer<ChallengeCatalogueViewModel> {
  override fun accept(fragment: ChallengeCatalogueViewModel) {
    // Nothing is done with the view model here.
  }
}
