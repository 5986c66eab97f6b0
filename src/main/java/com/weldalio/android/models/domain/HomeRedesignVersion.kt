package com.weldalio.android.models.domain

enum class HomeRedesignVersion {
    LEGACY,
    V1,
    V2,
}
