package app.interactors

/**
 * Contract for a reminder job: takes no input and returns nothing.
 */
interface ReminderTask {
    fun execute()
}
