package app.repository

/**
 * The today screen's content source; its implementation adds no members of its own.
 */
interface ContentSource
