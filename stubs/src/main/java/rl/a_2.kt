// Stand-in for Firebase Dynamic Links' AndroidParameters.Builder (not served): the bundle of the
// link's Android parameters, which the builder block fills.
package rl

import android.os.Bundle

class a_2(kind: Int) {
    @JvmField val a = Bundle()
    val parameters: Bundle get() = a
}
