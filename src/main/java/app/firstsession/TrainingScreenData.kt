package app.firstsession

/** The training screen's data is the repeat screen data: the day's training lessons and whether they are a repeat. */
typealias TrainingScreenData = FirstSessionRepeatScreenData
