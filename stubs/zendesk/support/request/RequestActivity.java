// Stand-in for Zendesk's RequestActivity: shows the support request it was opened with (subject, tags, fields); with no Zendesk server here, no ticket is sent.
package zendesk.support.request;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;
import java.util.List;
import zendesk.configurations.Configuration;

public class RequestActivity extends Activity {

    public static RequestConfiguration.Builder builder() {
        return new RequestConfiguration.Builder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringBuilder text = new StringBuilder();
        @SuppressWarnings("unchecked")
        List<Configuration> configurations =
                (List<Configuration>) getIntent().getSerializableExtra(RequestConfiguration.EXTRA_CONFIGURATIONS);
        if (configurations != null) {
            for (Configuration configuration : configurations) {
                if (configuration instanceof RequestConfiguration) {
                    RequestConfiguration request = (RequestConfiguration) configuration;
                    if (request.requestSubject != null) {
                        setTitle(request.requestSubject);
                        text.append(request.requestSubject).append('\n');
                    }
                    text.append(String.join(", ", request.tags)).append('\n');
                    for (Object field : request.customFields) {
                        text.append(field).append('\n');
                    }
                }
            }
        }
        TextView view = new TextView(this);
        view.setText(text.toString().trim());
        setContentView(view);
    }
}
