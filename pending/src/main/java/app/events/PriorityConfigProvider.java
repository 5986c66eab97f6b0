/*
 * Factory whose get builds a new PriorityConfig on each call. It maps each priority to a
 * ConfigValue made of two long values and a flag set: DEFAULT gets 30000 and 86400000, HIGHEST
 * gets 1000 and 86400000, both with no flags, and VERY_LOW gets 86400000 twice with only
 * DEVICE_IDLE. start and stop do nothing.
 */
package app.events;

import androidx.appcompat.widget.l_2;

import transport.Priority;

import factories.Factory;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import scheduling.ConfigValue;
import scheduling.PriorityConfig;
import scheduling.SchedulerConfig;
import androidx.lifecycle.Lifecycle;

public class PriorityConfigProvider implements Factory {

    public void stop() {

    }

    @Override
    public Object get() {
        final l_2 builder = new l_2();
        final HashMap<Priority, ConfigValue> priorityConfigMap = new HashMap<>();
        final Set<SchedulerConfig.Flag> noFlags = Collections.emptySet();
        if (noFlags == null) {
            throw new NullPointerException("Null flags");
        }
        priorityConfigMap.put(Priority.DEFAULT, new ConfigValue(30000L, 86400000L, noFlags));
        if (noFlags == null) {
            throw new NullPointerException("Null flags");
        }
        priorityConfigMap.put(Priority.HIGHEST, new ConfigValue(1000L, 86400000L, noFlags));
        if (noFlags == null) {
            throw new NullPointerException("Null flags");
        }
        final SchedulerConfig.Flag[] idleFlagList = {SchedulerConfig.Flag.DEVICE_IDLE};
        // The set is wrapped as unmodifiable, so the VERY_LOW flags can't be changed through this
        // reference.
        final Set<SchedulerConfig.Flag> idleFlags = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(idleFlagList)));
        if (idleFlags == null) {
            throw new NullPointerException("Null flags");
        }
        priorityConfigMap.put(Priority.VERY_LOW, new ConfigValue(86400000L, 86400000L, idleFlags));
        // Throws unless every Priority constant has a key. With three entries, this passes only
        // while Priority has at most three values.
        if (priorityConfigMap.keySet().size() < Priority.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        }
        new HashMap<>();
        return new PriorityConfig(builder, priorityConfigMap);
    }

    public void start() {

    }
}
