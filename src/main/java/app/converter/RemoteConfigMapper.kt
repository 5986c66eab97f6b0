package app.converter

/**
 * Handed to ExperimentsRepositoryImpl by the graph; the repository calls none of its members.
 */
class RemoteConfigMapper
