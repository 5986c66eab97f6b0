package app.di2

/**
 * The activity's module: the Activity*Provider classes take it, and DependencyGraph hands the
 * same instance to each of them.
 */
class ActivityModule
