package TransferTypes;

/** Stand-in for the video engine's media source type (closed engine). */
public interface VmSource {
}
