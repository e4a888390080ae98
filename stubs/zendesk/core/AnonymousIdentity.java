// Stand-in for Zendesk's AnonymousIdentity: a user who is not signed in to Zendesk.
package zendesk.core;

public class AnonymousIdentity implements Identity {
}
