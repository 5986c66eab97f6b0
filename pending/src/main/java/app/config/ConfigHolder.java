/*
 * Wraps a navigation controller as a route table entry and exposes it through one public field set
 * at construction.
 */
package app.config;

import app.nav.LessonProgressInsertAdapter;
import app.nav.NavigationController;

import navigation.RouteTable;

public final class ConfigHolder implements RouteTable.Entry {

    public final NavigationController config;

    public ConfigHolder(LessonProgressInsertAdapter navController) {
        this.config = navController;
    }
}
