/*
 * Reports the upload results to the view on the main thread: recordId plus each slot's URL, which
 * is null if that upload was skipped or failed.
 */
package app.legal.authentication;

public class UploadFinishedTask implements Runnable {
	public final ImageUploadTask task;

	public UploadFinishedTask(ImageUploadTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		LegalAuthView view = LegalAuthPresenterImpl.getView(task.presenter);

		view.onImageUploadSuccess(task.recordId, task.url0[0], task.url1[0], task.url2[0], task.url3[0]);
	}
}
