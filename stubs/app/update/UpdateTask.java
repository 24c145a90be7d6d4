// Stand-in for an Alipay SDK internal (closed SDK): the update of the local H5 pay pages, with the
// folder they go to and whether a download runs.
package app.update;

public final class UpdateTask {
    public String directory;
    public volatile boolean downloading;

    public UpdateTask(String directory) {
        this.directory = directory;
    }
}
