package app.adapter

import android.view.View
import com.weldalio.android.models.domain.DogBehaviorItem

/**
 * A dog-behaviour row's click: hands the row's level or element to the adapter's click handler.
 */
class DogBehaviorClickListener(
    private val onDogBehaviorClick: (Any?) -> Any?,
    private val item: Any
) : View.OnClickListener {

    constructor(adapter: DogBehaviorAdapter2, item: DogBehaviorItem) : this(adapter.onDogBehaviorClickListener, item)

    override fun onClick(view: View) {
        onDogBehaviorClick(item)
    }
}
