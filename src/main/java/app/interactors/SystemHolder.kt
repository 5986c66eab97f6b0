package app.interactors

import app.repository.BooleanProvider

/**
 * Holds only a repository reference and exposes no members.
 */
class SystemHolder(
    val systemRepository: BooleanProvider
)
