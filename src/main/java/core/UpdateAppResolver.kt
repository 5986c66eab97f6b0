package core

/**
 * What the tabs host keeps for in-app updates, from the activity graph. The host calls nothing on
 * it.
 */
class UpdateAppResolver
