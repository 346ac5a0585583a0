/*
 * Credential record interface: a username, credential text, and an id that CredentialsStore uses
 * as its key.
 */
package auth;

public interface Credentials
{
    String getUsername();

    String getCredentials();

    String getId();
}
