/*
 * Accepts a challenge details view model and runs a video state reset inside its doWork.
 */
package app.challenges

import androidx.core.util.Consumer as Acceptor

class ChallengeDetailsConsumer : Acceptor<ChallengeDetailsViewModel> {

    override fun accept(t: ChallengeDetailsViewModel) {
        t.doWork {
            ResetVideoStatesLambda(t)()
        }
    }
}
