// Stand-in for the downloader SDK's load listener type (closed SDK internals).
package listeners;

public interface CallbackListener {
}
