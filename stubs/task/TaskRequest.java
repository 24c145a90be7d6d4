// Stand-in for the downloader SDK's task request (closed SDK internals).
package task;

public interface TaskRequest {
}
