/*
 * Listener transport type with no members beyond its base; the registry's pendingIntentMap holds
 * values of this type.
 */
package fusedlocation;

import location.ListenerTransportBase;

public final class LocationListenerApi extends ListenerTransportBase {
}
