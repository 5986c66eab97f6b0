/*
 * Gson target for a JSON body whose only field, url, may be null.
 */
package com.weldalio.android.models.data

import com.google.gson.annotations.SerializedName as b_2

data class ManageSubscriptionsLinkResponse(
    @b_2("url") val url: String?
)
