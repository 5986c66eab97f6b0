/*
 * Provider whose get builds a new HealthCateDetailViewModel from the health-care item held by the
 * fragment's current view model. Each call uses that item as it stands at the time of the call.
 */
package app.clicks;

import com.weldalio.android.presentation.view.fragments.healthcaredetail.HealthCareDetailFragment;

import app.provider.ObjectProvider;
public final class HealthCareDetailProvider implements ObjectProvider {

    public final HealthCareDetailFragment fragment;

    public HealthCareDetailProvider(HealthCareDetailFragment healthCareDetailFragment) {
        this.fragment = healthCareDetailFragment;
    }

    @Override
    public final Object get() {
        return new HealthCateDetailViewModel(this.fragment.getViewModel().getHealthCareItem());
    }
}
