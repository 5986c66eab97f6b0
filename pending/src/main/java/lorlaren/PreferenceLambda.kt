package lorlaren

import com.weldalio.android.presentation.view.fragments.lorlaren.LorlaRenSevenFragment
import k3.j_2
import editor.x1_2

// Shared lambda: index 0 looks up a preference item by position, any other index forwards the value
class PreferenceLambda(private val switchId: Int, val it: Any): Function1<Any?, Any> {
    /**
     * Index 0 needs an Int value and an LorlaRenSevenFragment; otherwise value must be j_2 and
     * it x1_2, or the casts throw.
     */
    override fun invoke(value: Any?): Any {
        when (switchId) {
            0 -> {
                val index = value as Int
                return (it as LorlaRenSevenFragment).adapter.getItem(index)
            }
            else -> {
                val offset = value as j_2
                (it as x1_2).b(offset)
                // Unit satisfies the Any return type.
                return Unit
            }
        }
    }
}
