package app.challenges

import androidx.core.util.Consumer as Acceptor

/**
 * This acceptor ignores its argument and can stand in where a callback is required.
 */
class ReminderConsumer : Acceptor<ProgramReminderViewModel> {

    // The view model needs no further handling here.
    override fun accept(t: ProgramReminderViewModel) {
    }
}
