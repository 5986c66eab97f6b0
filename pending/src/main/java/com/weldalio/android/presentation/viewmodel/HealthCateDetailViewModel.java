/*
 * Holds one health-care item and a live list of its content items for observers. It also has a
 * currentPage counter that starts at 0; nothing in this class reads or changes it, so outside code
 * owns its meaning.
 */
package com.weldalio.android.presentation.viewmodel;

import com.weldalio.android.core.mvvm.BaseViewModel;
import com.weldalio.android.models.domain.ContentItem;
import com.weldalio.android.models.domain.HealthCareItem;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HealthCateDetailViewModel extends BaseViewModel {

    public final HealthCareItem healthCare;
    public final MutableLiveData<List<ContentItem>> contents;
    public int currentPage;

    public HealthCateDetailViewModel(HealthCareItem healthCareItem) {
        super();
        Intrinsics.e(healthCareItem, "healthCareItem");
        this.healthCare = healthCareItem;
        this.contents = new MutableLiveData<>();
    }
}
