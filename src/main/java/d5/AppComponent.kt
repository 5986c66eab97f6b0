package d5

/** The application component's part the deep-link onboarding's last step looks up, under its name there. */
typealias AppComponent = di.AppComponent
