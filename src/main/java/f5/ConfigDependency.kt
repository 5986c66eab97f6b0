package f5

/** The remote configuration that the paywall screens are handed; they call nothing on it. */
interface ConfigDependency
