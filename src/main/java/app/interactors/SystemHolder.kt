package app.interactors

import app.repository.BooleanProvider

/**
 * Answers whether the app runs for the first time after an update (its repository's flag).
 */
class SystemHolder(
    val systemRepository: BooleanProvider
)
