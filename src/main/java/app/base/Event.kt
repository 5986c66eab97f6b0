package app.base

/**
 * A value that a screen takes once, such as a purchase's state handed on to a parent screen: the
 * first getContentIfNotHandled gives it, later ones give null.
 */
class Event<out T>(private val content: T) {

    private var handled = false

    fun getContentIfNotHandled(): T? {
        if (handled) return null
        handled = true
        return content
    }
}
