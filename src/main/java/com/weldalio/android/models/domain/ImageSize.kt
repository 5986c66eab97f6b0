/*
 * Lists image sizes and maps code 1 to SHORT, 2 to AUTO, and null or any other code to DEFAULT.
 */
package com.weldalio.android.models.domain

fun imageSizeFromCode(integer: Int?) = when (integer) {
    1 -> ImageSize.SHORT
    2 -> ImageSize.AUTO
    else -> ImageSize.DEFAULT
}

enum class ImageSize { DEFAULT, SMALL, SHORT, BIG, AUTO }
