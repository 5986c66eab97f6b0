package app.di2

import app.resources.Application2

/**
 * Carries the Application2 instance that the context-based providers reach through
 * ContextProvider.holder.
 */
class ApplicationHolder(val application: Application2)
