package unnamed;

/**
 * Posted by LoadContentTask after a successful load: shows the new content and the page's title
 * and menu.
 */
final class ShowContentRunnable implements Runnable {
	private LoadContentTask task;

	ShowContentRunnable(LoadContentTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		task.contentView.showContent(task.contentView.contentshowInfo);
		new ShowContentCallback(task.contentView).invoke();
	}
}
