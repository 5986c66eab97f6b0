/*
 * Reloads the catalogue through doWork for every result except a ChallengeResult whose succes is
 * false; other Identifiable types also trigger a reload.
 */
package app.challenges

import app.navigation.Identifiable
import app.navigation.ResultCallback

class ChallengeResultListener(private val viewModel: ChallengeCatalogueViewModel):
    ResultCallback {
    override fun onResult(result: Identifiable) {
        if ((result as? ChallengeResult)?.succes != false) {
            with(viewModel){
                doWork { updateChallenges() }
            }
        }
    }
}
