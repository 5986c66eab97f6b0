package com.weldalio.android.models.domain

enum class VideoState {
    PLAY,
    NO_PLAY,
}
