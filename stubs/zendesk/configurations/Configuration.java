// Stand-in for Zendesk's UI Configuration: what a Zendesk screen is opened with.
package zendesk.configurations;

import java.io.Serializable;

public interface Configuration extends Serializable {
}
