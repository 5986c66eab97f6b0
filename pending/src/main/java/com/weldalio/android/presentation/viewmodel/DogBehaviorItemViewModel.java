/*
 * Keeps one behavior and passes its elements to observers after deciding which of them are
 * unlocked. markElementsCompleted walks the behavior's element list in order and sets each
 * element's unlocked flag from the previous element's status. It then posts that same list object
 * to elements. elementEvents is created here, but this class never posts to it.
 */
package com.weldalio.android.presentation.viewmodel;

import app.base.SingleLiveEvent;

import com.weldalio.android.core.mvvm.BaseViewModel;
import com.weldalio.android.models.domain.CourseLessonStatus;
import com.weldalio.android.models.domain.DogBehaviorElementItem;
import com.weldalio.android.models.domain.DogBehaviorItem;

import androidx.lifecycle.MutableLiveData;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DogBehaviorItemViewModel extends BaseViewModel {

    public final DogBehaviorItem behavior;
    public final MutableLiveData<List<DogBehaviorElementItem>> elements;
    public final SingleLiveEvent<DogBehaviorElementItem> elementEvents;

    // Each element is unlocked when the element before it is completed; the first one always is.
    public void markElementsCompleted() {
        CourseLessonStatus completedStatus = CourseLessonStatus.COMPLETED;
        Iterator<DogBehaviorElementItem> iterator = this.behavior.elements.iterator();
        // Seeding with COMPLETED unlocks the first element. Statuses [COMPLETED, other, COMPLETED]
        // give unlocked [true, true, false], because the third element looks only at the second.
        CourseLessonStatus previousStatus = completedStatus;
        while (iterator.hasNext()) {
            DogBehaviorElementItem dogBehaviorElementItem = iterator.next();
            // This test must run before previousStatus is overwritten; swapping the two lines
            // would make each element depend on its own status.
            boolean prevFinished = previousStatus == completedStatus;
            previousStatus = dogBehaviorElementItem.status;
            dogBehaviorElementItem.unlocked = prevFinished;
        }
        // The elements are changed in place and then posted. postValue may be called off the main
        // thread. An empty element list unlocks nothing and posts an empty list.
        this.elements.postValue(this.behavior.elements);
    }
    public DogBehaviorItemViewModel(DogBehaviorItem dogBehavior) {
        super();
        Intrinsics.e(dogBehavior, "dogBehavior");
        this.behavior = dogBehavior;
        this.elements = new MutableLiveData<>();
        this.elementEvents = new SingleLiveEvent<>();
    }
}
