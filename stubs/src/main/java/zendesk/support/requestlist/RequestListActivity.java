/*
 * Stand-in for Zendesk Support's SDK (not served): the list of the support requests kept on the
 * device, by subject. Tapping one opens it; "New request" opens one with the configured subject.
 */
package zendesk.support.requestlist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import java.util.List;

import zendesk.support.Request;
import zendesk.support.Support;
import zendesk.support.request.RequestActivity;

public class RequestListActivity extends Activity {
    private static final String EXTRA_SUBJECT = "zendesk_new_request_subject";

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public void show(Context context, RequestActivity.Builder newRequest) {
            Intent intent = new Intent(context, RequestListActivity.class);
            intent.putExtra(EXTRA_SUBJECT, newRequest.intent(context).getStringExtra(RequestActivity.EXTRA_SUBJECT));
            context.startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        String subject = getIntent().getStringExtra(EXTRA_SUBJECT);
        Support.INSTANCE.provider().requestProvider().getAllRequests(new ZendeskCallback<List<Request>>() {
            @Override
            public void onSuccess(List<Request> requests) {
                for (Request request : requests) {
                    TextView row = new TextView(RequestListActivity.this);
                    row.setText(request.getSubject());
                    row.setOnClickListener(v -> RequestActivity.builder().withRequestId(request.getId())
                            .show(RequestListActivity.this));
                    root.addView(row);
                }
            }

            @Override
            public void onError(ErrorResponse error) {
            }
        });
        Button newRequest = new Button(this);
        newRequest.setText("New request");
        newRequest.setOnClickListener(v -> RequestActivity.builder().withRequestSubject(subject).show(this));
        root.addView(newRequest);
        setContentView(root);
    }
}
