package vodapi;

/** Stand-in for the short-drama SDK's media options (closed SDK). */
public interface EventCallback {
}
