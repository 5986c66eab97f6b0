package app.challenges

/** Which end of a program reminder's time window a picked time sets. */
enum class TimePosition { FROM, TO }

/** The same bound, under the names that the reminder's time value and switch use. */
typealias PositionTime = TimePosition
typealias ReminderTimeBound = TimePosition

/** A picked reminder time, under the name that the reminder screen's listeners use. */
typealias ReminderData = TimeValue
