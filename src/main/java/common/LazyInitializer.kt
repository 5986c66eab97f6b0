package common

import app.listeners.BaseScreenFragment
import lorlaren.LorlaRenScreenData

/**
 * Reads a screen's arguments when they are first needed: kind 1 is the seventh onboarding L
 * screen, whose arguments hold its LorlaRenScreenData. Throws when the fragment has no arguments.
 */
class LazyInitializer(val kind: Int, private val fragment: BaseScreenFragment) : () -> Any {
    override fun invoke(): Any = fragment.getScreenData() as LorlaRenScreenData
}
