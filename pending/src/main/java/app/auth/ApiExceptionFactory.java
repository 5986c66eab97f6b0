/*
 * Builds an a_2 from a Status and returns it, choosing the subtype f_2 when the Status field i is
 * non-null and plain a_2 otherwise.
 */
package app.auth;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

import zg.a_2;
import zg.f_2;

public final class ApiExceptionFactory {
    @NonNull
    public static a_2 fromStatus(@NonNull Status status) {
        return status.i != null ? new f_2(status) : new a_2(status);
    }
}
