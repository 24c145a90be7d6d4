package oauth;

/** A QQ sign-in client. */
public class AuthClient {
}
