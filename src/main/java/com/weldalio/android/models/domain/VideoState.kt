package com.weldalio.android.models.domain

enum class VideoState { NO_PLAY, PLAY }
