/*
 * Background step that works out the scope set for a connection and hands it to each listed
 * client. With no client settings the set is empty. Otherwise it starts from the required scopes
 * and adds the scopes of every optional API whose key has no registered client. The set is stored
 * on the manager's connection status first. Each client then gets the state's account accessor
 * together with that stored set through o.
 */
package apiclient;

import internals.ClientSettings;
import internals.OptionalApiSettings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ScopeResolveTask extends BackgroundTask {
    public final ConnectingState owner;
    public final ArrayList clients;

    public ScopeResolveTask(ConnectingState owner, ArrayList clients) {
        super(owner);
        this.owner = owner;
        this.clients = clients;
    }

    @Override
    public final void execute() {
        ConnectingState state = this.owner;
        ClientImpl manager = state.client;
        ClientStatus status = manager.connectionState;

        ClientSettings settings = state.settings;
        int index = 0;
        Set scopes;
        if (settings == null) {
            scopes = Collections.emptySet();
        } else {
            // Copied into a new HashSet, so adding optional scopes leaves settings.requiredScopes
            // unchanged.
            scopes = new HashSet(settings.requiredScopes);
            Map map = settings.optionalApis;
            Iterator iterator = map.keySet().iterator();

            while (iterator.hasNext()) {
                com.google.android.gms.common.api.a_2 api = (com.google.android.gms.common.api.a_2) iterator.next();
                ClientImpl owningClient = this.owner.client;
                com.google.android.gms.common.api.a_2.g_2 key = api.b;
                Map registeredClients = owningClient.clients;
                // Optional APIs that already have a client add nothing. For example, required {A}
                // plus an unregistered optional API with {B, C} gives {A, B, C}, and any duplicate
                // scopes collapse in the set.
                if (!registeredClients.containsKey(key)) {
                    OptionalApiSettings apiSettings = (OptionalApiSettings) map.get(api);
                    scopes.addAll((Collection) apiSettings.scopes);
                }
            }
        }
        status.scopes = scopes;
        ArrayList clientList = this.clients;
        int count = clientList.size();

        while (index < count) {
            ((com.google.android.gms.common.api.a_2.f_2) clientList.get(index)).o(state.accountAccessor, manager.connectionState.scopes);

            ++index;
        }
    }
}
