/*
 * Lists image sources and maps code 0 to BUNDLE, 1 to WEB, and any other code to UNKNOWN.
 */
package com.weldalio.android.models.domain

fun imageTypeFromCode(i: Int): ImageType = when(i) {
    0 -> ImageType.BUNDLE
    1 -> ImageType.WEB
    else -> ImageType.UNKNOWN
}

enum class ImageType { BUNDLE, WEB, UNKNOWN }
