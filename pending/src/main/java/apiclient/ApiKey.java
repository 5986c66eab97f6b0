/*
 * Identifies an API client by combining an API, its options and a string identifier. equals
 * compares the same three fields with ObjectUtils.equal. The hash of all three is computed once in
 * the constructor, so equal keys always report equal hashes.
 */
package apiclient;

import internals.ObjectUtils;

import java.util.Arrays;

public final class ApiKey<O extends com.google.android.gms.common.api.a_2.d_2> {
    public final com.google.android.gms.common.api.a_2 api;
    public final com.google.android.gms.common.api.a_2.d_2 options;
    public final String identifier;
    public final int hash;

    public ApiKey(com.google.android.gms.common.api.a_2 api, com.google.android.gms.common.api.a_2.d_2 options, String identifier) {
        this.api = api;
        this.options = options;
        this.identifier = identifier;
        // Arrays.hashCode accepts null elements, so a null identifier or options still yields a
        // stable hash.
        this.hash = Arrays.hashCode(new Object[]{api, options, identifier});
    }

    @Override
    public final boolean equals(Object o) {
        boolean equals;
        boolean a;
        boolean a2;
        boolean a3;
        if (o == null) {
            equals = false;
        } else if (o == this) {
            equals = true;
        } else if (!(o instanceof ApiKey)) {
            equals = false;
        } else {
            ApiKey other = (ApiKey) o;
            a = ObjectUtils.equal(this.api, other.api);
            a2 = ObjectUtils.equal(this.options, other.options);
            a3 = ObjectUtils.equal(this.identifier, other.identifier);
            // True only when all three comparisons hold, the same as a && a2 && a3.
            equals = !(!a || !a2 || !a3);
        }
        return equals;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
