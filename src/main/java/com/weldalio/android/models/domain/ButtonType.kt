/*
 * Button kinds, looked up by their position in declaration order.
 */
package com.weldalio.android.models.domain

enum class ButtonType {
    COMPLETE,
    REMINDER,
    LINK,
    TRICK_PROGRESS,
    TWO_BUTTONS,
    URL_BUTTON,
    STAR_BUTTON,
    UNKNOWN
}

/**
 * Codes outside 0..7 give UNKNOWN.
 */
fun buttonTypeFromCode(code: Int): ButtonType = ButtonType.entries.getOrElse(code) { ButtonType.UNKNOWN }
