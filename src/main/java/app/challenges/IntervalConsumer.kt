package app.challenges

class IntervalConsumer : androidx.core.util.Consumer<ProgramIntervalViewModel> {
    /**
     * Accepts each value and discards it. No state is kept.
     */
    override fun accept(it: ProgramIntervalViewModel) {
        // The value is ignored
    }
}
