package com.weldalio.android.models.domain

enum class HomeScreenType {
    TYPE_A,
    TYPE_B,
}
