package app.helpers

import androidx.compose.runtime.Composable
import com.weldalio.android.R
import f3.e3_2
import app.common.e0_2

/**
 * Reads the color resource, so it can only be called from a composable context.
 */
@Composable
fun primaryBlackTextStyle(): e3_2 = e3_2(
    a3.a_2.a(R.color.primary_black),
    r3.v_2.b(17),
    e0_2.E,
    j3.p_2.e,
    0L,
    0,
    r3.v_2.b(22),
    16646104
)

/**
 * Same as primaryBlackTextStyle except for e0_2.B in place of e0_2.E.
 */
@Composable
fun primaryBlackSmallTextStyle(): e3_2 = e3_2(
    a3.a_2.a(R.color.primary_black),
    r3.v_2.b(17),
    e0_2.B,
    j3.p_2.e,
    0L,
    0,
    r3.v_2.b(22),
    16646104
)

@Composable
fun primaryBlackLargeTextStyle(): e3_2 = e3_2(
    a3.a_2.a(R.color.primary_black),
    r3.v_2.b(28),
    e0_2.E,
    j3.p_2.e,
    0L,
    0,
    r3.v_2.b(34),
    16646104
)

@Composable
fun whiteTextStyle(): e3_2 = e3_2(
    a3.a_2.a(R.color.white),
    r3.v_2.b(22),
    e0_2.E,
    j3.p_2.e,
    0L,
    0,
    r3.v_2.b(28),
    16646104
)

// The color is left unset here
fun transparentTextStyle(): e3_2 = e3_2(
    0L,
    r3.v_2.b(14),
    e0_2.C,
    j3.p_2.e,
    0L,
    0,
    r3.v_2.b(18),
    16646105
)

/**
 * Unlike the other styles, it passes 3 as the sixth argument and uses a different last value.
 */
@Composable
fun primaryBlackWideTextStyle(): e3_2 = e3_2(
    a3.a_2.a(R.color.primary_black),
    r3.v_2.b(40),
    e0_2.F,
    j3.p_2.e,
    0L,
    3,
    r3.v_2.b(48),
    16613336
)
