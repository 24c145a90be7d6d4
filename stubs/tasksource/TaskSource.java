// Stand-in for the downloader SDK's task source (closed SDK internals).
package tasksource;

import task.TaskRequest;

public interface TaskSource extends TaskRequest {
}
