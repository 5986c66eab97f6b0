/*
 * Two callbacks share this class, chosen by mode. Mode 0 fills a semantics receiver with a fixed
 * role and a state description taken from the stored string. Any other mode builds a text layout
 * result for the stored TextNode from its current layout spec, with the node's style recolored,
 * appends it to the given list, and returns whether a layout could be built.
 */
package app.ui.gesture;

import graphics.Color2;
import semantics.Role;
import semantics.SemanticsDelegates;
import semantics.SemanticsKey;
import semantics.SemanticsProperties;
import semantics.SemanticsReceiver;
import text.AnnotatedString;
import text.MultiParagraph;
import text.MultiParagraphIntrinsics;
import text.TextLayoutInput;
import text.TextLayoutResult;
import text.TextStyle;
import textnode.LayoutSpec;
import textnode.TextNode;
import unit.Density;
import unit.LayoutDirection;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListAddFunction implements Function1 {
    public final int mode;
    /**
     * A String in mode 0 and a TextNode in every other mode.
     */
    public final Object value;

    public ListAddFunction(int mode, Object value) {
        this.mode = mode;
        this.value = value;
    }

    @Override
    public final Object invoke(Object object) {
        int mode = this.mode;
        Object state = this.value;

        switch (mode) {
            case 0:
                String name = (String) state;
                SemanticsReceiver builder = (SemanticsReceiver) object;

                SemanticsKey selector = SemanticsProperties.role;
                // The role value is the same on every call; only the state description depends on
                // the stored string.
                Role value = new Role(0);
                reflect.KProperty<Object>[] props = SemanticsDelegates.properties;
                reflect.KProperty<Object> roleProperty = props[3];
                builder.set(selector, value);

                SemanticsKey selector2 = SemanticsProperties.stateDescription;
                reflect.KProperty<Object>[] props2 = SemanticsDelegates.properties;
                reflect.KProperty<Object> descriptionProperty = props2[2];
                // The stored string becomes the state description without any change.
                builder.set(selector2, name);

                return Unit.INSTANCE;

            case 1:
            default:
                TextNode owner = (TextNode) state;
                List results = (List) object;

                // The layout spec is read on each call, so the result uses the node's layout
                // inputs at that moment.
                LayoutSpec spec = owner.layoutSpec();
                // Copies the node's style with its color replaced by Color2.defaultColor, passing
                // the remaining arguments as given.
                TextStyle copy = TextStyle.copy(
                        owner.style,
                        Color2.defaultColor,
                        0L, 0L, 0, 0L, 16777214
                );

                LayoutDirection strikethrough = spec.layoutDirection;
                TextLayoutResult result = null;
                // Layout direction, density, intrinsics and paragraph must all be present; if any
                // of them is null, no result is built, nothing is added and false is returned.
                if (strikethrough != null) {
                    Density underline = spec.density;
                    if (underline != null) {
                        AnnotatedString annotated = new AnnotatedString(spec.text);

                        if (spec.intrinsics != null && spec.paragraph != null) {
                            // The input and the paragraph are built from the same annotated text,
                            // copied style, density and masked constraints, so the result
                            // describes a single consistent layout.
                            TextLayoutInput buildParams = new TextLayoutInput(
                                    annotated,
                                    copy,
                                    kotlin.collections.e0_2.d,
                                    spec.maxLines,
                                    spec.softWrap,
                                    spec.overflow,
                                    underline,
                                    strikethrough,
                                    spec.fontFamilyResolver,
                                    spec.lastConstraints & ~0x1fffffffcL
                            );

                            MultiParagraph left = new MultiParagraph(
                                    new MultiParagraphIntrinsics(annotated, copy, kotlin.collections.e0_2.d, underline, spec.fontFamilyResolver),
                                    spec.lastConstraints & ~0x1fffffffcL,
                                    spec.maxLines,
                                    spec.overflow
                            );

                            // The stored layoutSize is used as it is instead of being taken from
                            // the new paragraph.
                            result = new TextLayoutResult(buildParams, left, spec.layoutSize);
                        }
                    }
                }

                // Only a built result is added, so the list never receives null, and the boolean
                // tells the caller whether an item was appended.
                if (result != null) {
                    results.add(result);
                }
                return result != null;
        }
    }
}
