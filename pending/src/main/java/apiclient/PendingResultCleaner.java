/*
 * Holds a pending result so that, when this holder is finalized, the static i is called with that
 * result's f before the superclass finalizer runs.
 */
package apiclient;

import com.google.android.gms.common.api.internal.BasePendingResult;

public final class PendingResultCleaner {
    public final BasePendingResult result;

    public PendingResultCleaner(BasePendingResult basePendingResult) {
        this.result = basePendingResult;
    }

    @Override
    public final void finalize() throws Throwable {
        BasePendingResult.i(result.f);

        super.finalize();
    }
}
