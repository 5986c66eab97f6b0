package app.functions

import android.os.Bundle

import kotlin.Unit

import q6.BundleKeys

import s2.Event

class BundleKeyFilter(
    val kind: Int,
    val data: Any,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {


        when (kind) {
            0 -> {
                // True when the bundle does not contain the key.
                return !BundleKeys.contains(
                    data as Bundle,
                    p1 as String
                )
            }
            else -> {
                // Any other kind places the event data at position 0, 0 and returns Unit.
                Event.EventData.place(
                    p1 as Event.EventData,
                    data as Event,
                    0,
                    0
                )

                return Unit
            }
        }

    }
}
