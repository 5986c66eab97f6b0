package app.challenges

import androidx.core.util.Consumer

/**
 * Accepts a ProgramStepsViewModel and ignores it.
 */
class ProgramStepsResultConsumer : Consumer<ProgramStepsViewModel> {
    // The received value needs no handling.
    override fun accept(t: ProgramStepsViewModel) {
    }

}
