package d5

/** The application's dependency graph, under the name the deep-link onboarding's last step looks it up by. */
typealias AppComponent = app.di3.AppComponent
