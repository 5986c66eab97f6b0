/*
 * Returns g_2.a_2() on API 28 (Android P) and newer and n_2.a_2() on older releases, chosen afresh
 * on each create call.
 */
package app.zenravan

import android.os.Build
import app.image2.DecoderProvider
import t8.Decoder
import w8.g_2
import w8.n_2

class DecoderFactory : DecoderProvider {

    override fun create(): Decoder.Factory {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            g_2.a_2()
        } else {
            n_2.a_2()
        }
    }
}
