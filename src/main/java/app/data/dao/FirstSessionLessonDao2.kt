package app.data.dao

/** The name that WeldaLioDatabase and its generated code give FirstSessionLessonDao. */
typealias FirstSessionLessonDao2 = FirstSessionLessonDao
