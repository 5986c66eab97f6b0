package app.analytics

/** The type of the activity graph's marker binding (app.bridge.MarkerSpec); it has no members. */
interface Tagged
