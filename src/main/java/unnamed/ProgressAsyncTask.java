package unnamed;

import android.os.AsyncTask;

import yxad.com.client2779769.view.WeShopUserInfoView;

/**
 * The Class ProgressAsyncTask.
 */
public final class ProgressAsyncTask extends
        AsyncTask<Integer, Integer, Void> {

    /** The user info view. */
    private WeShopUserInfoView userInfoView;

    /**
     * Instantiates a new progress async task.
     *
     * @param infoView the info view
     */
    ProgressAsyncTask(final WeShopUserInfoView infoView) {
        this.userInfoView = infoView;
    }

    /* (non-Javadoc)
     * @see android.os.AsyncTask#doInBackground(Params[])
     */
    @Override
    protected Void doInBackground(final Integer... params) {
        // The worker thread that animates runs at near the highest priority.
        android.os.Process
                .setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
        return runProgressLoop(params);
    }

    /* (non-Javadoc)
     * @param progresses 进度
     * @see android.os.AsyncTask#onProgressUpdate(Progress[])
     */
    @Override
    protected void onProgressUpdate(final Integer... progresses) {
        // leftDelta is what remains after i steps. While it is positive a full step is sent,
        // otherwise only the remainder, keeping the step's sign. For example, total 25 and step
        // -10 send -10, -10, -5.
        int leftDelta = progresses[0] - Math.abs(progresses[1])
                * progresses[2];
        if (progresses[1] < 0) {
            if (leftDelta > 0) {
                WeShopUserInfoView.setProgress(userInfoView, progresses[1]);
            } else {
                WeShopUserInfoView.setProgress(userInfoView, -
                        (Math.abs(progresses[1]) - Math.abs(leftDelta)));
            }
        } else {
            if (leftDelta > 0) {
                WeShopUserInfoView.setProgress(userInfoView, progresses[1]);
            } else {
                WeShopUserInfoView.setProgress(userInfoView, Math.abs(progresses[1])
                        - Math.abs(leftDelta));
            }
        }
    }

    /* (non-Javadoc)
     * @see android.os.AsyncTask#onPreExecute()
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    /**
     * 更新进度
     * 
     * @param params the params
     * @return the void
     */
    private Void runProgressLoop(final Integer... params) {
        final int delayms = 10;
        // Ceiling of total over step size, so 25 and 10 give 3 and 20 and 10 give 2. A step of 0
        // throws ArithmeticException.
        final int loopcount = params[0] / Math.abs(params[1])
                + (params[0] % Math.abs(params[1]) == 0 ? 0 : 1);
        for (int i = 0; i < loopcount; i++) {
            this.publishProgress(params[0], params[1], i + 1);
            // 确保没有抛出异常
            try {
                // Spaces updates about 10 ms apart. An interrupt only cuts one pause short, and
                // the loop keeps going.
                Thread.sleep(delayms);
            } catch (InterruptedException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

};
