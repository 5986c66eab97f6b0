/*
 * Maps a position to the id of the breed at that position in the stored list.
 */
package app.onboarding.breed;

import com.weldalio.android.models.data.DogBreed;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DogBreedNameSelector implements Function1 {
    public final List breeds;

    public DogBreedNameSelector(List breeds) {
        this.breeds = breeds;
    }

    @Override
    public final Object invoke(Object p0) {
        // The argument must be a non-null Integer within the list's bounds, or the unboxing or the
        // get throws.
        int i = (Integer)p0;
        return ((DogBreed)this.breeds.get(i)).getId();
    }
}
