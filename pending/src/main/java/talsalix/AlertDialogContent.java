/*
 * Builds the body of an alert dialog when invoked with a composer and an int of change flags: an
 * outer container using the white color resource and 24, then an optional title, the message, and
 * a row with two icon-and-label buttons. Only fields captured at construction feed the layout.
 * Each click callback is wrapped once and stored through the composer, and later passes reuse that
 * wrapper until W reports the callback changed. When skipping is allowed, only N() runs. Every
 * path returns Unit.INSTANCE.
 */
package talsalix;

import app.helpers.TextStyles;

import app.wrappers.p2_2;
import app.wrappers.t0_2;
import app.wrappers.u_2;

import b1.x5_2;

import b2.i2_2;

import course.CourseDetailClickListener;

import e0.k_2;

import e1.a3_2;
import e1.c5_2;
import e1.j_2;
import e1.o_2;

import f3.e3_2;

import g0.b1_2;
import g0.m1_2;
import g0.n_2;
import g0.o0_2;
import g0.o1_2;
import g0.p_2;
import g0.s1_2;
import g0.u1_2;

import app.common.e0_2;
import app.common.h0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import r3.v_2;

import u2.g0_2$a;
import u2.g_2$a_2$a;
import u2.g_2$a_2$b;
import u2.g_2$a_2$c;
import u2.g_2$a_2$d;
import u2.g_2$a_2$e;

public final class AlertDialogContent implements Function2 {
    public final String title;
    public final String message;
    public final k_2 primaryIcon;
    public final Function0 onPrimaryClick;
    public final String primaryLabel;
    public final k_2 secondaryIcon;
    public final Function0 onSecondaryClick;
    public final String secondaryLabel;

    public AlertDialogContent(String title, String message, k_2 primaryIcon, Function0 onPrimaryClick, String primaryLabel, k_2 secondaryIcon, Function0 onSecondaryClick, String secondaryLabel) {
        this.title = title;
        this.message = message;
        this.primaryIcon = primaryIcon;
        this.onPrimaryClick = onPrimaryClick;
        this.primaryLabel = primaryLabel;
        this.secondaryIcon = secondaryIcon;
        this.onSecondaryClick = onSecondaryClick;
        this.secondaryLabel = secondaryLabel;
    }

    @Override
    public Object invoke(Object t1, Object t2) {
        o_2 composer = (o_2) t1;
        // Only the low two bits matter: t gets changed & 1, and true unless those bits equal 2.
        // For example, changed 6 gives 6 & 3 = 2, so false, while changed 7 gives 3, so true.
        int changed = (Integer) t2;
        // Composes the content unless nothing changed and skipping is allowed
        if (composer.t(changed & 1, (changed & 3) != 2)) {
            u1.h_2.a_2 container = u1.h_2.a_2.a;
            u1.h_2 containerWithFillWeight = s1_2.c(
                    b1_2.g(container, 32, 0.0F, 2), 1.0F
            );
            float height_24 = 24;
            u1.h_2 paddedContainer = b1_2.e(
                    u_2.a(
                            y1.g_2.a(containerWithFillWeight, m0.f_2.a(height_24)),
                            a3.a_2.a(com.weldalio.android.R.color.white, composer),
                            i2_2.a
                    ),
                    height_24
            );
            p_2 innerBox = n_2.a(g0.c_2.b, u1.b_2.a_2.l, composer, 0);
            // Long.hashCode XORs the high and low 32 bits of composer.n(). The resulting int is
            // later boxed and written with setHash.
            int keyHash = Long.hashCode(composer.n());
            a3_2 compositionLocalMap = composer.q();
            u1.h_2 innerContainer = u1.g_2.c(composer, paddedContainer);

            u2.g_2.u.getClass();
            g0_2$a materialize = u2.g_2.a_2.b_4;

            if (composer.k() == null) {
                j_2.a();
                throw null;
            }

            composer.L();

            // composer.g() chooses between M(materialize) and s(). Either way the four setters
            // below then run in the same order, and the row later repeats this sequence.
            if (composer.g()) {
                composer.M(materialize);
            } else {
                composer.s();
            }

            g_2$a_2$c setBoxLayout = u2.g_2.a_2.e_4;
            c5_2.b(composer, innerBox, setBoxLayout);
            g_2$a_2$e setCompositionLocalMap = u2.g_2.a_2.d_4;
            c5_2.b(composer, compositionLocalMap, setCompositionLocalMap);
            Integer keyHashBoxed = keyHash;
            g_2$a_2$b setHash = u2.g_2.a_2.f;
            c5_2.b(composer, keyHashBoxed, setHash);
            g_2$a_2$a updateNode = u2.g_2.a_2.g;
            c5_2.a(composer, updateNode);
            g_2$a_2$d factory = u2.g_2.a_2.c_4;
            c5_2.b(composer, innerContainer, factory);

            String title = this.title;
            // A null or empty title takes the second branch, which still pairs X with R using its
            // own constant, so both shapes make a matching call pair.
            boolean shouldComposeTitle = title != null && title.length() != 0;
            if (shouldComposeTitle) {
                composer.X(1550494600);

                int color = com.weldalio.android.R.color.alert_title;
                long color_ = a3.a_2.a(color, composer);
                // The title uses 24 for font size and 32 for line height through v_2.b, with the
                // alert_title color. The message below uses 14 and 17 with alert_description.
                long fontSize = v_2.b(24);
                long lineHeight = v_2.b(32);

                h0_2 fontFamily = j3.p_2.e;
                e0_2 fontWeight = e0_2.B;
                e3_2 fontStyle = new e3_2(0L, fontSize, fontWeight, fontFamily, 0L, 0, lineHeight, 16646105);
                x5_2.a(
                        title, null, color_, 0L, 0L, null, 0L, 0, false, 0, 0, fontStyle, composer, 0, 0, 131066
                );
                // This call with 16 sits inside the title branch, so with no title nothing comes
                // before the message.
                u1_2.a(composer, s1_2.d(container, 16));
                composer.R();
            } else {
                composer.X(1550775212);
                composer.R();
            }

            int color2 = com.weldalio.android.R.color.alert_description;
            long color2_ = a3.a_2.a(color2, composer);
            long fontSize2 = v_2.b(14);
            long lineHeight2 = v_2.b(17);

            h0_2 fontFamily2 = j3.p_2.e;
            e0_2 fontWeight2 = e0_2.B;
            e3_2 fontStyle2 = new e3_2(0L, fontSize2, fontWeight2, fontFamily2, 0L, 0, lineHeight2, 16646105);
            x5_2.a(
                    this.message, null, color2_, 0L, 0L, null, 0L, 0, false, 0, 0, fontStyle2, composer, 0, 0, 131066
            );

            // The same call with 20 separates the message from the row of buttons.
            u1_2.a(composer, s1_2.d(container, 20));

            o1_2 row = m1_2.a(g0.c_2.a, u1.b_2.a_2.k, composer, 48);

            int rowHash = Long.hashCode(composer.n());
            a3_2 rowMap = composer.q();
            u1.h_2 rowContainer = u1.g_2.c(composer, container);

            if (composer.k() == null) {
                j_2.a();
                throw null;
            }

            composer.L();

            if (composer.g()) {
                composer.M(materialize);
            } else {
                composer.s();
            }

            c5_2.b(composer, row, setBoxLayout);
            c5_2.b(composer, rowMap, setCompositionLocalMap);
            // For the row, the hash and updateNode steps go through one p2_2.a call instead of the
            // separate c5_2 calls used for the box.
            p2_2.a(rowHash, composer, setHash, composer, updateNode);
            c5_2.b(composer, rowContainer, factory);

            if (!(1.0F > 0.0)) {
                h0.a_2.a("invalid weight; must be greater than zero");
            }
            o0_2 rowChild = new o0_2(1.0F, true);
            u1_2.a(composer, rowChild);

            // A new ProxyFunction0 of kind 0, whose invoke calls onPrimaryClick and returns Unit,
            // is built and stored with u when W reports the callback changed or F yields the
            // o_2.a_2.a sentinel. Otherwise the wrapper returned by F is reused.
            boolean primaryComposeCondition = composer.W(this.onPrimaryClick);
            Object tmpHandler = composer.F();
            Object Empty = o_2.a_2.a;
            Function0 onPrimaryClick;

            if (primaryComposeCondition || tmpHandler == Empty) {
                onPrimaryClick = new ProxyFunction0(0, this.onPrimaryClick);
                composer.u((Object) onPrimaryClick);
            } else {
                onPrimaryClick = (Function0) tmpHandler;
            }

            k_2 icon = this.primaryIcon;
            u1.h_2 button = t0_2.b(container, icon, null, false, onPrimaryClick, 28);
            // Each label gets a handler-bearing modifier from t0_2.b and then b1_2.f with 16 and
            // 8. Both labels use the violet color and TextStyles.transparentTextStyle.
            u1.h_2 padding = b1_2.f(button, 16, 8);

            int color3 = com.weldalio.android.R.color.violet;
            long color = a3.a_2.a(color3, composer);

            e3_2 fontStyle3 = TextStyles.transparentTextStyle();
            x5_2.a(
                    this.primaryLabel, padding, color, 0L, 0L, null, 0L, 0, false, 0, 0, fontStyle3, composer, 0, 0, 131064
            );
            u1_2.a(composer, s1_2.j(container, 4));

            // Same caching for the secondary callback, wrapped in CourseDetailClickListener with
            // 1. Its F read comes after the primary's, so the two stored handlers keep call order.
            boolean secondaryComposeCondition = composer.W(this.onSecondaryClick);
            Object tmpHandler2 = composer.F();
            Function0 onSecondaryClick;

            if (secondaryComposeCondition || tmpHandler2 == Empty) {
                onSecondaryClick = new CourseDetailClickListener(1, this.onSecondaryClick);
                composer.u((Object) onSecondaryClick);
            } else {
                onSecondaryClick = (Function0) tmpHandler2;
            }

            k_2 icon2 = this.secondaryIcon;
            u1.h_2 button2 = t0_2.b(container, icon2, null, false, onSecondaryClick, 28);
            u1.h_2 padding2 = b1_2.f(button2, 16, 8);
            int color4 = com.weldalio.android.R.color.violet;
            long color4_ = a3.a_2.a(color4, composer);

            e3_2 fontStyle4 = TextStyles.transparentTextStyle();
            x5_2.a(
                    this.secondaryLabel, padding2, color4_, 0L, 0L, null, 0L, 0, false, 0, 0, fontStyle4, composer, 0, 0, 131064
            );

            // One x() for each of the two L() sequences opened above, the row's and the box's.
            composer.x();
            composer.x();

        } else {
            composer.N();
        }

        return Unit.INSTANCE;
    }
}
