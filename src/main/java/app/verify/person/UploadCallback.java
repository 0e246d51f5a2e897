/*
 * Delivers the certificate id and the three upload URL slots, null where no URL came back, to the
 * view.
 */
package app.verify.person;

public class UploadCallback implements Runnable {
    public final UploadTask task;

    public UploadCallback(UploadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.presenter.view.onImagesUploaded(task.certId, task.url0[0], task.url1[0], task.url2[0]);
    }
}
