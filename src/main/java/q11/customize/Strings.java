/*
 * Supplies the Italian texts, the button link and the icon file name of the same dialog through
 * static getters, each returning one literal, with no state and no call order.
 */
package q11.customize;

public class Strings {

    // --------------------------------------------------------------
    // TESTI PRINCIPALI
    // --------------------------------------------------------------
    public static String getTitle() {
        return "Benvenuto/a";
    }

    public static String getSubtitle() {
        return "by: @SampleChannel ❤️";
    }

    public static String getMessage() {
        return "Grazie per aver scaricato! Unisciti al nostro canale Telegram per mod esclusive e contenuti extra.";
    }

    /**
     * This label goes with getPositiveButtonLink below, so if the link target changes, this text
     * should be kept matching it.
     */
    public static String getPositiveButton() {
        return "Telegram";
    }

    public static String getNegativeButton() {
        return "Ignora";
    }

    // --------------------------------------------------------------
    // LINK
    // --------------------------------------------------------------
    public static String getPositiveButtonLink() {
        return "https://invite.example/samplechannel";
    }

    // --------------------------------------------------------------
    // SWITCH
    // --------------------------------------------------------------
    public static String getSwitch() {
        return "Non mostrare più";
    }
    
    // --------------------------------------------------------------
    // ICONA DEL DIALOG
    // --------------------------------------------------------------
    public static String getIconName() {
        // Only a bare file name is returned, with no path, so finding the file is left to the
        // caller.
        return "avatar.png";
    } 
}
