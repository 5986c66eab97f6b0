package lorlaren

import android.os.Parcelable
import com.weldalio.android.presentation.view.fragments.lorlaren.LorlaRenFirstFragment
import f3.c3_2
import f3.d3_2
import k3.l0_2
import z0.t2_2

// Shared lambda: index 0 reads the screen data argument, any other index selects the whole text of a field
class FirstScreenLambda(private val switchId: Int, val it: Any) : Function0<Any> {
    /**
     * Index 0 needs an LorlaRenFirstFragment and any other index a t2_2; the wrong type throws
     * ClassCastException.
     */
    override fun invoke(): Any {
        when (switchId) {
            0 -> return (it as LorlaRenFirstFragment).requireArguments()
                .getParcelable<Parcelable>("LorlaRenScreenData") as LorlaRenScreenData
            else -> {
				val field = it as t2_2
				val offset = t2_2.e(field.n().a, d3_2.a(0, field.n().a.e.length))
				field.c(offset)
				field.w = c3_2(offset.b)
				field.u = l0_2.a(field.u, null, offset.b, 5)
				field.h(true)
				// Unit keeps this branch within the Function0<Any> return type.
				return Unit
            }
        }
    }
}
