/*
 * Reads the last known location from the connected location client. It takes the attribution tag
 * from the context when the platform supports it. It uses the tagged service call only when the
 * client's features include LAST_LOCATION_WITH_TAG, and otherwise falls back to the plain call.
 * Any exception from the lookup or the binder call becomes a null result.
 */
package fusedlocation;

import android.content.Context;
import android.location.Location;
import android.os.Build;

import apiclient.ApiClientImpl;
import common.Checks;
import common.ObjectUtils;
import features.ApiFeature;
import location.LocationApis;
import location.LocationFeatures;

import com.google.android.gms.common.util.VisibleForTesting;

import java.lang.reflect.InvocationTargetException;

@VisibleForTesting
public final class LastLocationFetcher {
	public final Location fetchLastLocation(ApiClientImpl apiClient) {
		int i;
		// The location client must have been added to the API client under
		// LocationApis.CLIENT_KEY; if it is missing, checkNotNull reports that the API was not
		// requested.
		com.google.android.gms.common.api.a_2.f_2 client = (com.google.android.gms.common.api.a_2.f_2) apiClient.clients.get(LocationApis.CLIENT_KEY);
		Checks.checkNotNull(client, "Appropriate Api was not requested.");
		LocationClientImpl locationClientImpl = (LocationClientImpl) client;
		Context context = apiClient.context;
		String str = null;
		// getAttributionTag exists only from API level 30 on, so it is called by reflection; if
		// reflection fails, str stays null and a null tag is sent.
		if (Build.VERSION.SDK_INT >= 30 && context != null) {
			try {
				str = (String) Context.class.getMethod("getAttributionTag", new Class[0]).invoke(context, new Object[0]);
			} catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException unused) {
			}
		}
		try {
			LocationListenerRegistry locationListenerRegistry = locationClientImpl.registry;
			ApiFeature[] availableFeatures = locationClientImpl.r();
			ApiFeature requiredFeature = LocationFeatures.LAST_LOCATION_WITH_TAG;
			// A null feature array counts as empty, so i ends at -1. For example, the features [A,
			// LAST_LOCATION_WITH_TAG] give i = 1 and select the tagged call.
			int length = availableFeatures != null ? availableFeatures.length : 0;
			int i2 = 0;
			while (true) {
				if (i2 < length) {
					if (!ObjectUtils.equal(availableFeatures[i2], requiredFeature)) {
						i2++;
					} else {
						i = i2;
						break;
					}
				} else {
					i = -1;
					break;
				}
			}
			// Both branches check that the client is connected before they fetch the service.
			if (i >= 0) {
				LocationServiceHolder locationServiceHolder = locationListenerRegistry.serviceHolder;
				locationServiceHolder.client.checkConnected();
				return locationServiceHolder.getService().getLastLocationForTag(str);
			}
			LocationServiceHolder locationServiceHolder2 = locationListenerRegistry.serviceHolder;
			locationServiceHolder2.client.checkConnected();
			return locationServiceHolder2.getService().getLastLocation();
		} catch (Exception unused2) {
			// Disconnection, remote and runtime failures all make this method return null, not
			// throw.
			return null;
		}
	}
}
