package com.weldalio.android.presentation.viewmodel

import app.analytics.UserPreferences

/** The special-offer view model reads the free flag as a property ("freeUser"). */
val UserPreferences.isFreeUser: Boolean get() = isFreeUser()
