/*
 * Holds the state behind one behavior element's content screen: the element and interactor it was
 * built with, a live list of result items for observers, and a one-shot event for a chosen result.
 * The constructor only stores its arguments and creates empty holders.
 */
package com.weldalio.android.presentation.viewmodel;

import app.base.SingleLiveEvent;
import app.interactors.DogBehaviorInteractor;

import com.weldalio.android.core.mvvm.BaseViewModel;
import com.weldalio.android.models.domain.DogBehaviorElementItem;
import com.weldalio.android.models.domain.ResultItem;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DogBehaviorContentViewModel extends BaseViewModel {

    public final DogBehaviorInteractor interactor;
    public final DogBehaviorElementItem behaviorElement;
    /**
     * The class never posts here or to elementEvents, so observers get nothing until outside code
     * posts a value.
     */
    public final MutableLiveData<List<ResultItem>> results;
    public final SingleLiveEvent<ResultItem> elementEvents;

    public DogBehaviorContentViewModel(DogBehaviorElementItem dogBehavior, DogBehaviorInteractor dogBehaviorInteractor) {
        super();
        Intrinsics.e(dogBehavior, "dogBehavior");
        Intrinsics.e(dogBehaviorInteractor, "dogBehaviorInteractor");
        this.behaviorElement = dogBehavior;
        this.interactor = dogBehaviorInteractor;
        this.results = new MutableLiveData<>();
        this.elementEvents = new SingleLiveEvent<>();
    }

}
