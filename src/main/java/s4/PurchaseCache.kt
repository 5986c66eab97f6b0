package s4

/** The cached purchase state that the paywall screens are handed; they call nothing on it. */
interface PurchaseCache
