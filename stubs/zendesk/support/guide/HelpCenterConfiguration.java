// Stand-in for Zendesk's HelpCenterConfiguration: which help-centre categories to list.
package zendesk.support.guide;

import java.util.ArrayList;
import java.util.List;
import zendesk.configurations.Configuration;

public class HelpCenterConfiguration implements Configuration {
    private final ArrayList<Long> categoryIds;

    private HelpCenterConfiguration(Builder builder) {
        categoryIds = new ArrayList<>(builder.categoryIds);
    }

    public static class Builder {
        private final List<Long> categoryIds = new ArrayList<>();

        public Builder withArticlesForCategoryIds(List<Long> categoryIds) {
            this.categoryIds.clear();
            if (categoryIds != null) {
                this.categoryIds.addAll(categoryIds);
            }
            return this;
        }

        public Configuration config() {
            return new HelpCenterConfiguration(this);
        }
    }
}
