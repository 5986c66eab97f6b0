package app.challenges

class IntervalConsumer : r4.a_2<ProgramIntervalViewModel> {
    /**
     * Accepts each value and discards it. No state is kept.
     */
    override fun accept(it: ProgramIntervalViewModel) {
        // The value is ignored
    }
}
