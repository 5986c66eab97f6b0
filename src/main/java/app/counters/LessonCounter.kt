package app.counters

/** The last value an animation frame reported, so the next frame can scroll by the difference. */
class LessonCounter {
    var value: Int = 0
}
