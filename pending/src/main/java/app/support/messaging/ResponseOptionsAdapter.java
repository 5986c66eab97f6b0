/*
 * Binds each response option to a text row, giving the option held in selectedOption a separate
 * selected layout. A click reaches listener once per list; later clicks are ignored until g
 * supplies new items. The view type is also the layout resource id, so onCreateViewHolder inflates
 * exactly the layout getItemViewType chose.
 */
package app.support.messaging;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weldalio.android.R;

import java.util.List;

final public class ResponseOptionsAdapter extends androidx.recyclerview.widget.q_2<zendesk.classic.messaging.h_2.h_3, RecyclerView.ViewHolder> {
    /**
     * Read when a click is posted and again when the posted task runs, so it must stay non-null
     * between the two.
     */
    public UpdateProgressTask listener;
    /**
     * One-shot gate: true after construction and after each g call, set false by the first click
     * on any row.
     */
    public boolean animationsEnabled = true;
    public zendesk.classic.messaging.h_2.h_3 selectedOption = null;

    public static final class OptionClickListener implements View.OnClickListener {
        public final ResponseOptionsAdapter adapter;
        public final RecyclerView.ViewHolder viewHolder;
        public final zendesk.classic.messaging.h_2.h_3 option;

        public OptionClickListener(ResponseOptionsAdapter adapter, RecyclerView.ViewHolder viewHolder, zendesk.classic.messaging.h_2.h_3 option) {
            this.adapter = adapter;
            this.viewHolder = viewHolder;
            this.option = option;
        }

        public static final class ClickDispatchTask implements Runnable {
            public final OptionClickListener outer;
            public ClickDispatchTask(OptionClickListener outer) { this.outer = outer; }
            public final void run() { outer.adapter.listener.update(outer.option); }
        }

        public final void onClick(View view) {
            ResponseOptionsAdapter adapter = this.adapter;
            if (adapter.animationsEnabled) {
                if (adapter.listener != null) {
                    // Posting to the row's message queue means the listener runs after this click
                    // handler has returned.
                    viewHolder.itemView.post(new ClickDispatchTask(this));
                }
                // The gate closes even when no listener is set, so a click made before a listener
                // is attached is lost for this list.
                adapter.animationsEnabled = false;
            }
        }
    }

    public static final class OptionViewHolder extends RecyclerView.ViewHolder {
        public OptionViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Both checks compare by equals, so two options count as the same exactly when they are equal.
     */
    public static final class ResponseOptionsDiffCallback extends androidx.recyclerview.widget.j_2.e_2 {
        public final boolean a(@NonNull Object oldItem, @NonNull Object newItem) {
            zendesk.classic.messaging.h_2.h_3 o1 = (zendesk.classic.messaging.h_2.h_3)oldItem;
            zendesk.classic.messaging.h_2.h_3 o2 = (zendesk.classic.messaging.h_2.h_3)newItem;
            return o1.equals(o2);
        }

        public final boolean b(@NonNull Object oldItem, @NonNull Object newItem) {
            zendesk.classic.messaging.h_2.h_3 o1 = (zendesk.classic.messaging.h_2.h_3)oldItem;
            zendesk.classic.messaging.h_2.h_3 o2 = (zendesk.classic.messaging.h_2.h_3)newItem;
            return o1.equals(o2);
        }
    }

    public ResponseOptionsAdapter() {
        super(new ResponseOptionsDiffCallback());
    }

    /**
     * New items reopen the click gate and clear the selection, so the new list starts with no
     * highlighted row.
     */
    public final void g(List<zendesk.classic.messaging.h_2.h_3> newItems) {
        super.g(newItems);
        animationsEnabled = true;
        selectedOption = null;
    }

    public final int getItemViewType(int position) {
        zendesk.classic.messaging.h_2.h_3 options = (zendesk.classic.messaging.h_2.h_3)f(position);
        // Compares by reference, so an option that is equal to selectedOption but a different
        // object gets the normal layout.
        return options == this.selectedOption ? R.layout.zui_response_options_selected_option : R.layout.zui_response_options_option;
    }

    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView textView = holder.itemView.findViewById(R.id.zui_response_option_text);

        zendesk.classic.messaging.h_2.h_3 options = (zendesk.classic.messaging.h_2.h_3)f(position);
        textView.setText(options.b);
        holder.itemView.setOnClickListener(new OptionClickListener(this, holder, options));
    }

    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new OptionViewHolder(view);
    }
}
