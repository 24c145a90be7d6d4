package manager;

/** Marks a role of the device id helper; it declares nothing of its own. */
public interface ConnectionState {
}
