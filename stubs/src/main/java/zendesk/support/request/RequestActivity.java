/*
 * Stand-in for Zendesk Support's SDK (not served): the screen of one support request. It shows the
 * subject and the messages written so far (their replies count as read); Send adds the typed
 * message, opening the request (kept on the device by Support) on the first one.
 */
package zendesk.support.request;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import zendesk.support.Support;

public class RequestActivity extends Activity {
    public static final String EXTRA_ID = "zendesk_request_id";
    public static final String EXTRA_SUBJECT = "zendesk_request_subject";

    private String requestId;
    private TextView messages;

    public static Builder builder() {
        return new Builder();
    }

    /** What opens the screen: an existing request by id, or a new one with a subject. */
    public static final class Builder {
        private String requestId;
        private String subject;

        public Builder withRequestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        public Builder withRequestSubject(String subject) {
            this.subject = subject;
            return this;
        }

        public Builder config() {
            return this;
        }

        public Intent intent(Context context) {
            return new Intent(context, RequestActivity.class)
                    .putExtra(EXTRA_ID, requestId).putExtra(EXTRA_SUBJECT, subject);
        }

        public void show(Context context) {
            context.startActivity(intent(context));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestId = getIntent().getStringExtra(EXTRA_ID);
        Support.markRead(requestId);
        String subject = requestId != null ? Support.subject(requestId) : getIntent().getStringExtra(EXTRA_SUBJECT);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(subject);
        messages = new TextView(this);
        EditText input = new EditText(this);
        Button send = new Button(this);
        send.setText("Send");
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (text.isEmpty()) return;
            requestId = Support.addMessage(requestId, subject, text);
            input.setText("");
            showMessages();
        });
        root.addView(title);
        root.addView(messages);
        root.addView(input);
        root.addView(send);
        setContentView(root);
        showMessages();
    }

    private void showMessages() {
        messages.setText(String.join("\n", Support.messages(requestId)));
    }
}
