// Stand-in for the video engine's play session (closed engine internals): what a sent play report
// resets.
package app.player;

public interface PlaySession {
    void resetSessionState();
}
