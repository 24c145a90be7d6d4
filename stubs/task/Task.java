// Stand-in for the downloader SDK's task types (closed SDK internals): a task made from a request.
package task;

public interface Task {
}
