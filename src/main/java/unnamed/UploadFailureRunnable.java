/*
 * After an upload exception, runs on the evaluation view's handler: it marks the task's photo as
 * failed, resets its progress to 0 and redraws the grid.
 */
package unnamed;

import yxad.com.client2779769.view.WeShopEvaluationView;

final class UploadFailureRunnable implements Runnable
{
	private PhotoUploadTask task;

	UploadFailureRunnable(PhotoUploadTask task)
	{
		this.task = task;

	}

	public final void run()
	{
		WeShopEvaluationView.getPhotoAdapter(task.view).getPhoto(task.index).progress = 0;
		WeShopEvaluationView.getPhotoAdapter(task.view).getPhoto(task.index).failed = 1;

		WeShopEvaluationView.getPhotoAdapter(task.view).notifyDataSetChanged();
	}
}
