package app.challenges

import callbacks.Acceptor

class ChallengeDetailsConsumer : Acceptor<ChallengeDetailsViewModel> {

    override fun accept(t: ChallengeDetailsViewModel) {
        // Every accept resets the video states inside doWork.
        t.doWork {
            t.resetVideoStates()
        }
    }
}
