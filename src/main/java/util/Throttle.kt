package util

/**
 * The discussion screen's view model holds one; nothing in the build asks it anything yet.
 */
class Throttle
