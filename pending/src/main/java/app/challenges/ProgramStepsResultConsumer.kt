package app.challenges

import app.common.Consumer

/**
 * Accepts a ProgramStepsViewModel and ignores it.
 */
class ProgramStepsResultConsumer : Consumer<ProgramStepsViewModel> {
    // The received value needs no handling.
    override fun accept(t: ProgramStepsViewModel) {
    }

}
