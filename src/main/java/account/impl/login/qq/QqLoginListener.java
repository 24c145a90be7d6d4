package account.impl.login.qq;

/** Hears the end of a QQ sign-in. */
public interface QqLoginListener {
}
