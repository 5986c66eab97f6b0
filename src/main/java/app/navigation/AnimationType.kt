package app.navigation

/**
 * How ScreenNavigator animates a screen change: PUSH slides sideways, POP slides up and down,
 * FADE cross-fades. SLIDE and SIDE are the names some callers use.
 */
enum class AnimationType {
    PUSH, POP, FADE;

    companion object {
        @JvmField val SLIDE = POP
        @JvmField val SIDE = PUSH
    }
}
