package app.state

import androidx.compose.runtime.MutableState

/** The Compose flag that MultiActionHandler's kind 2 turns off: a MutableState of a Boolean. */
typealias MutableValue = MutableState<Boolean>
