package app.adapter

import android.view.View
import com.weldalio.android.models.data.DogBreed

/** A tap on a breed row hands the breed to the adapter's selection callback. */
class BreedClickListener(
    val adapter: DogBreedAdapter,
    val breed: DogBreed,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.onSettingClickListener.invoke(breed)
    }
}
