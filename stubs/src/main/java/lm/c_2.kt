// Stand-in for Firebase Remote Config's continuation after defaults are stored (not served): it
// has nothing further to do.
package lm

import com.google.firebase.remoteconfig.internal.b_2

class c_2 {
    fun a(container: b_2?) {}
}
