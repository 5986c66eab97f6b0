package com.weldalio.android.models.domain

enum class HomeScreenType(val id: String) {
    TYPE_A("A"),
    TYPE_B("B"),
}
