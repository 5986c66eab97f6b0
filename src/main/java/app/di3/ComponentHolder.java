/*
 * Wraps a single AppComponent reference, fixed at construction.
 */
package app.di3;

public final class ComponentHolder {
    public final AppComponent component;

    public ComponentHolder(AppComponent appComponent) {
        this.component = appComponent;
    }
}
