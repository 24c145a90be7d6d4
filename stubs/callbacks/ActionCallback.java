// Stand-in for the video engine's DRM token callback type (closed engine internals).
package callbacks;

public interface ActionCallback {
}
