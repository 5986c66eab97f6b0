/*
 * Callback transport type with no members beyond its base; the registry's holderMap holds values
 * of this type.
 */
package fusedlocation;

import location.CallbackTransportBase;

public final class LocationProviderApi extends CallbackTransportBase {
}
