// Stand-in for the downloader SDK's task (closed SDK internals): the source it was made from.
package taskimpl;

import task.Task;
import tasksource.TaskSource;

public class TaskImpl implements Task {
    public final TaskSource source;

    public TaskImpl(TaskSource source) {
        this.source = source;
    }
}
