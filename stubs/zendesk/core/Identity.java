// Stand-in for Zendesk's Identity (the Zendesk Support SDK is not served here).
package zendesk.core;

public interface Identity {
}
