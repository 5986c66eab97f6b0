package f5

/** The screens' lesson repository is the graph's courses interactor: it reads courses and saves lesson status. */
typealias LessonRepository = app.interactors.CoursesInteractor
