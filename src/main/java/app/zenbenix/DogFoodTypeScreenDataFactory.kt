/*
 * Returns the KeyedZenbeNix stored in the fragment's arguments under DogFoodTypeScreenData;
 * missing arguments or another stored type throw.
 */
package app.zenbenix

import android.os.Parcelable
import com.weldalio.android.presentation.view.fragments.transferfedinglesson.DogFoodTypeFragment

internal class DogFoodTypeScreenDataFactory(val fragment: DogFoodTypeFragment) :
    Function0<KeyedZenbeNix> {

    override fun invoke(): KeyedZenbeNix {
        return fragment.requireArguments()
            .getParcelable<Parcelable>("DogFoodTypeScreenData") as KeyedZenbeNix
    }


}
