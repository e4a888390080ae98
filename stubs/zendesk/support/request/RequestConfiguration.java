// Stand-in for Zendesk's RequestConfiguration: the support request form's subject, tags, ticket form and custom fields.
package zendesk.support.request;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import zendesk.configurations.Configuration;
import zendesk.support.CustomField;

public class RequestConfiguration implements Configuration {
    static final String EXTRA_CONFIGURATIONS = "zendesk.configurations";

    final String requestSubject;
    final ArrayList<String> tags;
    final Long ticketFormId;
    final ArrayList<CustomField> customFields;

    private RequestConfiguration(Builder builder) {
        requestSubject = builder.requestSubject;
        tags = new ArrayList<>(builder.tags);
        ticketFormId = builder.ticketFormId;
        customFields = new ArrayList<>(builder.customFields);
    }

    public static class Builder {
        private String requestSubject;
        private final List<String> tags = new ArrayList<>();
        private Long ticketFormId;
        private final List<CustomField> customFields = new ArrayList<>();

        public Builder withRequestSubject(String requestSubject) {
            this.requestSubject = requestSubject;
            return this;
        }

        public Builder withTags(List<String> tags) {
            this.tags.clear();
            this.tags.addAll(tags);
            return this;
        }

        public Builder withTicketForm(long ticketFormId, List<CustomField> fields) {
            this.ticketFormId = ticketFormId;
            this.customFields.clear();
            this.customFields.addAll(fields);
            return this;
        }

        public Builder withCustomFields(List<CustomField> fields) {
            this.customFields.clear();
            this.customFields.addAll(fields);
            return this;
        }

        public Configuration config() {
            return new RequestConfiguration(this);
        }

        public Intent intent(Context context, List<Configuration> configurations) {
            List<Configuration> all = new ArrayList<>(configurations);
            if (all.stream().noneMatch(c -> c instanceof RequestConfiguration)) {
                all.add(config());
            }
            Intent intent = new Intent(context, RequestActivity.class);
            intent.putExtra(EXTRA_CONFIGURATIONS, new ArrayList<>(all));
            return intent;
        }

        public void show(Context context, Configuration... configurations) {
            Intent intent = intent(context, Arrays.asList(configurations));
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
