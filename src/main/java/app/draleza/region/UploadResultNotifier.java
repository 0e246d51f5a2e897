/*
 * Runs on the main thread after an ImageUploadTask finishes and passes its requestId and joined
 * URL string to the presenter's view.
 */
package app.draleza.region;

public class UploadResultNotifier implements Runnable {
    public final ImageUploadTask task;

    public UploadResultNotifier(ImageUploadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        RegionView view = CreateAppealPresenter.viewOf(task.presenter);
        view.onImagesUploaded(task.requestId, task.uploadedUrls[0]);
    }
}
