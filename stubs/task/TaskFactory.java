// Stand-in for the downloader SDK's task factory (closed SDK internals).
package task;

public interface TaskFactory {
    Task create(TaskRequest request);
}
