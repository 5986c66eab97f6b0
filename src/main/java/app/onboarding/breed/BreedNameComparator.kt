/*
 * Orders breeds alphabetically by name with case-sensitive String.compareTo.
 */
package app.onboarding.breed

import com.weldalio.android.models.data.DogBreed

class BreedNameComparator : Comparator<DogBreed> {
    override fun compare(d1: DogBreed, d2: DogBreed): Int {
        return d1.breed.compareTo(d2.breed)
    }

}
