package app.shared.core.infra.di.component;

import com.weldalio.android.common.di.app.AppComponent;

/** The other version's core component: the resources and encrypted preferences of the application part of the graph. */
public interface CoreComponent extends AppComponent {
}
