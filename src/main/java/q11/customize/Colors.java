/*
 * Supplies the fixed colour values of a dialog as hex strings through static getters grouped by
 * part: text, dialog background, title box, message box, button, switch box, separator, strokes
 * and switch. No state is kept and call order never matters, since each getter returns one
 * literal. Values come in two lengths, six hex digits after # and eight, so whatever parses them
 * must accept both forms.
 */
package q11.customize;

public class Colors {

    // --------------------------------------------------------------
    // TESTO
    // --------------------------------------------------------------
    public static String getTitleTextColor() {
        // Eight-digit values put the alpha pair first, so the leading ff here makes the white
        // fully opaque.
        return "#ffffffff";           // Titolo bianco
    }

    public static String getSubtitleTextColor() {
        return "#ffebebeb";          // Sottotitolo grigio chiaro
    }

    public static String getMessageTextColor() {
        return "#fffefefe";           // Testo messaggio
    }

    public static String getButtonTextColor() {
        return "#ffffffff";           // Testo button bianco
    }

    public static String getSwitchTextColor() {
        return "#ffdce4f0";           // Testo "Non mostrare più"
    }

    // --------------------------------------------------------------
    // SFONDI DIALOG
    // --------------------------------------------------------------
    public static String getDialogBgTopColor() {
        // Top and bottom return the same value, so the two ends of this background match. Change
        // both for a new flat colour, or only one to get a shift between them.
        return "#005098";             // Sfondo superiore
    }

    public static String getDialogBgBottomColor() {
        return "#005098";             // Sfondo inferiore
    }

    // --------------------------------------------------------------
    // TITLE BOX
    // --------------------------------------------------------------
    public static String getTitleBoxBgColor() {
        // The leading pair 16 is a low alpha on black, so this box only slightly darkens what lies
        // beneath it instead of covering it.
        return "#16000000";           // Sfondo box titolo
    }

    public static String getTitleBgLeftColor() {
        return "#005098";             // Banda titolo sinistra
    }

    public static String getTitleBgRightColor() {
        return "#005098";             // Banda titolo destra
    }


    // --------------------------------------------------------------
    // MESSAGE BOX
    // --------------------------------------------------------------
    public static String getMessageBgTopColor() {
        return "#005098";             // Messaggio sfondo alto
    }

    public static String getMessageBgBottomColor() {
        return "#005098";             // Messaggio sfondo basso
    }

    // --------------------------------------------------------------
    // BUTTON
    // --------------------------------------------------------------
    public static String getButtonBgTopColor() {
        return "#005098";             // Button sfondo alto
    }

    public static String getButtonBgBottomColor() {
        return "#005098";             // Button sfondo basso
    }
    

    // --------------------------------------------------------------
    // SWITCH BOX
    // --------------------------------------------------------------

    public static String getSwitchBgColor() {
        // Alpha 34 over black makes this tint darker than the title box's alpha 16, though it
        // stays see-through.
        return "#34000000";           // Sfondo switch
    }

    // --------------------------------------------------------------
    // SEPARATOR
    // --------------------------------------------------------------

    public static String getSeparatorColor() {
        // A six-digit value with no alpha pair. The separator and both stroke getters share this
        // grey, so each must be edited on its own to make them differ.
        return "#DDDDDD";             // Linea separatrice
    }


    // --------------------------------------------------------------
    // STROKES (BORDI)
    // --------------------------------------------------------------

    public static String getStrokeColor() {
        return "#DDDDDD";             // Bordo generico
    }

    public static String getIconStrokeColor() {
        return "#DDDDDD";             // Bordo dell'icona
    }

    // --------------------------------------------------------------
    // SWITCH
    // --------------------------------------------------------------

    public static String getSwitchTrackColor() {
        // The off-state track and thumb are opaque greys. Of the four switch values, only the
        // checked track is written without an alpha pair.
        return "#ffcccccc";           // Track OFF
    }

    public static String getSwitchThumbColor() {
        return "#ffeeeeee";           // Thumb OFF
    }

    public static String getSwitchCheckedTrackColor() {
        return "#48F098";          // Track ON
    }

    public static String getSwitchCheckedThumbColor() {
        return "#ffffffff";           // Thumb ON
    }
}
