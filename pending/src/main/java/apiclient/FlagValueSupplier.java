/*
 * Value supplier that returns the result of L() called on the current value of fc_2.e.
 */
package apiclient;

import com.google.android.gms.internal.measurement.fc_2;

import flags.FlagRegistry;
import flags.ValueSupplier;

import java.util.List;

public final class FlagValueSupplier implements ValueSupplier {
    @Override
    public Object get() {
        List values = FlagRegistry.flags;
        return fc_2.e.get().L();
    }
}
