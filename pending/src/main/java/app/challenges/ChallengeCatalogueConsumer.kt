package app.challenges

/**
 * Accepting a view model has no effect; the argument is ignored.
 */
class ChallengeCatalogueConsumer : r4.a_2<ChallengeCatalogueViewModel> {
  override fun accept(fragment: ChallengeCatalogueViewModel) {
    // Nothing is done with the view model here.
  }
}
