/*
 * Maps integer codes to TextType values. Codes 0 through 10 each name one type, and any other
 * value falls back to UNKNOWN.
 */
@file:JvmName("TextTypeKt")

package com.weldalio.android.models.domain

/**
 * For example, 8 gives SUBTITLE_YELLOW, while -1 or 11 give UNKNOWN.
 */
fun fromIndex(index: Int): TextType {
    return when(index) {
        0 -> TextType.TITLE
        1 -> TextType.SUBTITLE
        2 -> TextType.TEXT
        3 -> TextType.ATTRIBUTED
        4 -> TextType.BULLET
        5 -> TextType.ITALIC
        6 -> TextType.QUOTE
        7 -> TextType.ANSWER
        8 -> TextType.SUBTITLE_YELLOW
        9 -> TextType.SUBTITLE_RED
        10 -> TextType.SUBTITLE_PURPLE_LINK
        else -> TextType.UNKNOWN
    }
}

/**
 * Returns the same result as fromIndex for every code, so textTypeFromCode(3) returns ATTRIBUTED.
 */
fun textTypeFromCode(code: Int): TextType = fromIndex(code)
