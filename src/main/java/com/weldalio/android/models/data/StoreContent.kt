/*
 * Gson model for a store payload; contentList stays null when JSON omits it.
 */
package com.weldalio.android.models.data

import com.google.gson.annotations.SerializedName

class StoreContent {

    @SerializedName("id")
    private var id = ""

    @SerializedName("contentList")
    val contentList: List<StoreItem>? = null
}
