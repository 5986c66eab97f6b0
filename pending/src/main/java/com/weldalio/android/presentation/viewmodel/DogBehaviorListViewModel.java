/*
 * Holds the state for a list of behaviors: an interactor, a live list of behaviors and a one-shot
 * event for a chosen behavior. The constructor only stores the interactor and creates both holders
 * empty, so observers get no value until outside code posts one.
 */
package com.weldalio.android.presentation.viewmodel;

import app.base.SingleLiveEvent;
import app.interactors.DogBehaviorInteractor;

import com.weldalio.android.core.mvvm.BaseViewModel;
import com.weldalio.android.models.domain.DogBehaviorItem;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DogBehaviorListViewModel extends BaseViewModel {

    public final DogBehaviorInteractor interactor;
    public final MutableLiveData<List<DogBehaviorItem>> behaviors;
    public final SingleLiveEvent<DogBehaviorItem> behaviorEvents;

    public DogBehaviorListViewModel(DogBehaviorInteractor dogBehaviorInteractor) {
        super();
        Intrinsics.e(dogBehaviorInteractor, "dogBehaviorInteractor");
        this.interactor = dogBehaviorInteractor;
        this.behaviors = new MutableLiveData<>();
        this.behaviorEvents = new SingleLiveEvent<>();

    }
}
