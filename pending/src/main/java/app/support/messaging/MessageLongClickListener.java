/*
 * On long press of a message layout, inflates the copy, retry and delete menu into the popup's a
 * and stores a MessageMenuContext from the item's action and id in its d. It then sets each item's
 * visibility by membership in allowedActions and, when c.b() is false, calls c.d(0, 0, false,
 * false).
 */
package app.support.messaging;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.weldalio.android.R;

import java.util.HashSet;

import menus.MenuResourceInflater;

final public class MessageLongClickListener implements View.OnLongClickListener {
    public final LinearLayout layout;
    public final CatalogueArgs item;

    public MessageLongClickListener(LinearLayout layout, CatalogueArgs item) {
        this.layout = layout;
        this.item = item;
    }

    public boolean onLongClick(View view) {
        HashSet<MessageAction> allowedActions = new HashSet<>(2);
        MessageMenuContext menuContext = new MessageMenuContext(item.action, item.id);

        Context context = layout.getContext();
        androidx.appcompat.widget.s0_2 popupMenu = new androidx.appcompat.widget.s0_2(context, layout, 0, R.attr.popupMenuStyle, 0);
        new MenuResourceInflater(context).inflate(R.menu.zui_message_options_copy_retry_delete, popupMenu.a);

        popupMenu.d = menuContext;
        popupMenu.c.g = 8388613;

        // Items are looked up by position, so indices 0, 1 and 2 must stay in the copy, retry,
        // delete order of the inflated menu resource.
        popupMenu.a.getItem(0).setVisible(allowedActions.contains(MessageAction.COPY));
        popupMenu.a.getItem(1).setVisible(allowedActions.contains(MessageAction.RETRY));
        popupMenu.a.getItem(2).setVisible(allowedActions.contains(MessageAction.DELETE));

        androidx.appcompat.view.menu.i_2 menuPopupHelper = popupMenu.c;
        if (!menuPopupHelper.b()) {
            if (menuPopupHelper.f == null) {
                throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
            }
            menuPopupHelper.d(0, 0, false, false);
        }

        // Returning true consumes the long press, so the view does not also perform a click.
        return true;
    }
}
