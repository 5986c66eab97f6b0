/*
 * Base for location operations that run against a client and report a Status. The constructor
 * chosen decides the API the operation is bound to: LocationApis.API for an ApiClientImpl, or
 * ServiceApis.API for a ClientAdapter.
 */
package fusedlocation;

import apiclient.ApiClientImpl;
import apiclient.ClientAdapter;
import location.LocationApis;
import results.ApiResult;
import services.ServiceApis;

import com.google.android.gms.common.api.Status;

public abstract class LocationOperation extends com.google.android.gms.common.api.internal.a_2 {
	public LocationOperation(ApiClientImpl apiClient) {
		super(LocationApis.API, apiClient);
	}

	/**
	 * Returns the status itself as the result.
	 */
	@Override
	public ApiResult c(Status status) {
		return status;
	}

	public LocationOperation(ClientAdapter clientAdapter) {
		super(ServiceApis.API, clientAdapter);
	}
}
