/*
 * Posted to the UI thread so the listener redraws there; with a null listener, running it does
 * nothing.
 */
package unnamed;

/**
 * 投递到界面线程，通知进度监听者刷新
 */
final class ProgressRunnable implements Runnable {

    private final ProgressListener listener;

    ProgressRunnable(ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        if (listener != null) {
            listener.notifyDataSetChanged();
        }
    }
}
