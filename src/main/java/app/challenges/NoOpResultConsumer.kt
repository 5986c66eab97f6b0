package app.challenges

import androidx.core.util.Consumer as ValueConsumer

/**
 * Accepts a ProgramsViewModel and does nothing with it.
 */
class NoOpResultConsumer : ValueConsumer<ProgramsViewModel> {
    override fun accept(t: ProgramsViewModel) {
        // The value is ignored
    }
}
