/*
 * Works out which element follows a finished one. The level id and element id are fixed at
 * construction. The behaviors list starts as Kotlin's empty list and must be replaced with loaded
 * levels before findNextElement is called. That method first finds the level whose id matches
 * levelId, then returns the element right after the one whose id matches itemId. The two event
 * holders are created here but never posted to by this class.
 */
package com.weldalio.android.presentation.viewmodel;

import app.base.SingleLiveEvent;
import app.interactors.DogBehaviorInteractor;

import com.weldalio.android.core.mvvm.BaseViewModel;
import com.weldalio.android.models.domain.DogBehaviorElementItem;
import com.weldalio.android.models.domain.DogBehaviorItem;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class DogBehaviorResultViewModel extends BaseViewModel {

    public final DogBehaviorInteractor interactor;
    public final String levelId;
    public final String itemId;
    public final SingleLiveEvent<DogBehaviorElementItem> elementEvents;
    public final SingleLiveEvent<Boolean> closeEvents;
    /**
     * Not final so it can be swapped for loaded data. While it is still the empty list,
     * findNextElement finds no level.
     */
    public List<DogBehaviorItem> behaviors;

    // Returns the element that follows itemId inside the level levelId, or null if it is the last one.
    public final DogBehaviorElementItem findNextElement() {
        DogBehaviorItem level;
        Iterator<DogBehaviorItem> levelIterator = behaviors.iterator();
        while (true) {
            if (!levelIterator.hasNext()) {
                level = null;
                break;
            }
            level = levelIterator.next();
            // The first level with a matching id wins; later levels with the same id are never
            // looked at.
            if (Intrinsics.areEqual(level.id, this.levelId)) {
                break;
            }
        }
        DogBehaviorItem currentLevel = level;
        // A missing level is treated as an error rather than as having no next element. This
        // includes the initial empty list, and the check throws instead of returning null.
        Intrinsics.checkNotNull(currentLevel);
        ListIterator<DogBehaviorElementItem> elementIterator = currentLevel.elements.listIterator();
        while (true) {
            if (elementIterator.hasNext()) {
                // Example with element ids [a, b, c] and itemId b: a is skipped, b matches,
                // hasNext is true, so c is returned. With itemId c the result is null. With an id
                // that is absent the loop runs out and also returns null.
                if (!Intrinsics.areEqual(elementIterator.next().id, this.itemId)) {
                    continue;
                } else if (elementIterator.hasNext()) {
                    return elementIterator.next();
                } else {
                    return null;
                }
            } else {
                return null;
            }
        }
    }

    public DogBehaviorResultViewModel(DogBehaviorInteractor dogBehaviorInteractor, String levelId, String itemId) {
        super();
        Intrinsics.e(dogBehaviorInteractor, "dogBehaviorInteractor");
        Intrinsics.e(levelId, "levelId");
        Intrinsics.e(itemId, "itemId");
        this.interactor = dogBehaviorInteractor;
        this.levelId = levelId;
        this.itemId = itemId;
        this.elementEvents = new SingleLiveEvent<>();
        this.closeEvents = new SingleLiveEvent<>();
        this.behaviors = EmptyList.INSTANCE;
    }
}
