/*
 * Stand-in for Zendesk's classic messaging screen (the SDK is not served): the activity type that
 * the app's messaging click handler works on, with nothing of its own beyond Activity.
 */
package zendesk.classic.messaging;

import android.app.Activity;

public class MessagingActivity extends Activity {
}
