package app.interactors

/** The name that AppGraph gives CommentUseCase (AppComponent supplies it as a CommentUseCase). */
typealias SessionEventLogger = CommentUseCase
