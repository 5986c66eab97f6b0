/*
 * Returns a value chosen by kind on each call: kind 0 wraps the target database in a new
 * WorkSpecDao_Impl, and any other kind reads ResultScreenData from the fragment's arguments,
 * throwing if it is absent.
 */
package app.work.runtime

import androidx.work.impl.WorkDatabase_Impl
import app.zenbenix.ResultScreenData
import androidx.work.impl.model.WorkSpecDao_Impl
import com.weldalio.android.presentation.view.fragments.transferfedinglesson.ResultFragment

internal class IndexedSupplier(private val kind: Int, private val target: Any) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> WorkSpecDao_Impl(target as WorkDatabase_Impl)
        else -> (target as ResultFragment).requireArguments()
            .getParcelable<ResultScreenData>("ResultScreenData")!!
    }
}
