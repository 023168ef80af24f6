// Stand-in for Udesk's chat screen (cn.udesk.activity.UdeskChatActivity): a plain screen that shows the customer's
// info and the first message; it connects to no agent.
package cn.udesk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Map;

public class UdeskChatActivity extends Activity {
    public static final String EXTRA_USER_INFO = "udesk_user_info";
    public static final String EXTRA_TEXT_FIELDS = "udesk_text_fields";
    public static final String EXTRA_FIRST_MESSAGE = "udesk_first_message";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        addFields(layout, (Map<?, ?>) getIntent().getSerializableExtra(EXTRA_USER_INFO));
        addFields(layout, (Map<?, ?>) getIntent().getSerializableExtra(EXTRA_TEXT_FIELDS));
        String firstMessage = getIntent().getStringExtra(EXTRA_FIRST_MESSAGE);
        if (firstMessage != null) {
            addText(layout, firstMessage);
        }
        setContentView(layout);
    }

    private void addFields(LinearLayout layout, Map<?, ?> fields) {
        if (fields != null) {
            for (Map.Entry<?, ?> field : fields.entrySet()) {
                addText(layout, field.getKey() + ": " + field.getValue());
            }
        }
    }

    private void addText(LinearLayout layout, String text) {
        TextView textView = new TextView(this);
        textView.setText(text);
        layout.addView(textView);
    }
}
