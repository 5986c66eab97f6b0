/*
 * Plain enum of text style kinds with no fields; declaration order fixes each ordinal.
 */
package com.weldalio.android.models.domain

enum class TextType {
    TITLE,
    SUBTITLE,
    TEXT,
    ATTRIBUTED,
    BULLET,
    ITALIC,
    QUOTE,
    ANSWER,
    SUBTITLE_YELLOW,
    SUBTITLE_RED,
    SUBTITLE_PURPLE_LINK,
    UNKNOWN,
    // The product list's text styles
    SMALL_TEXT,
    LIST,
    BOLD_TEXT,
    ADDITIONAL
}
