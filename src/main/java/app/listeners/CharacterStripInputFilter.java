/*
 * Input filter that removes every whitespace character from text as it is entered, so spaces typed
 * or pasted never reach the field.
 */
package app.listeners;

import android.text.InputFilter;
import android.text.Spanned;

import com.weldalio.android.presentation.view.fragments.LogInFragment;

import kotlin.text.CharsKt;
import kotlin.reflect.KProperty;

public final class CharacterStripInputFilter implements InputFilter {
    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        KProperty<Object>[] kPropertyArr = LogInFragment.viewBindingProperties;
        // A null return tells Android to accept the source unchanged, so a null source takes that
        // path. Example: pasting " a b " returns "ab", as a plain StringBuilder without the
        // source's spans.
        if (source != null) {
            // keeps only the characters that are not whitespace
            StringBuilder builder = new StringBuilder();
            int length = source.length();
            for (int index = 0; index < length; index++) {
                char ch = source.charAt(index);
                if (!CharsKt.isWhitespace(ch)) {
                    builder.append(ch);
                }
            }
            return builder;
        }
        return null;
    }
}
