// Stand-in for Firebase Remote Config's ConfigContainer and its builder (not served): a set of
// key/value configs as JSON.
package com.google.firebase.remoteconfig.internal

import org.json.JSONObject

class b_2 private constructor(@JvmField val a: JSONObject) {

    class a_2 {
        @JvmField var a: JSONObject = JSONObject()

        /** Builds the container; the configs are copied, so later edits to the builder don't leak in. */
        fun a(): b_2 = b_2(JSONObject(a.toString()))
    }

    companion object {
        @JvmStatic
        fun c(): a_2 = a_2()
    }
}
