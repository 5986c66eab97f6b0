package app.compose

/**
 * The state that the last branch of SwitchActionFunction hands to its update function; the files
 * name no member of it, so only the type stands here.
 */
interface ComposeState
