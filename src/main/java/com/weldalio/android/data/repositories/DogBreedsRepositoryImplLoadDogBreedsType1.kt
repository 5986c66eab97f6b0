/*
 * Captures List<DogBreed>, so Gson yields DogBreed elements rather than maps.
 */
package com.weldalio.android.data.repositories

import com.weldalio.android.models.data.DogBreed
import com.google.gson.reflect.TypeToken

class DogBreedsRepositoryImplLoadDogBreedsType1 : TypeToken<List<DogBreed>>()
