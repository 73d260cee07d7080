/*
 * Moves the header in timed steps. doInBackground splits a distance into steps of a fixed size and
 * publishes one progress update per step, 10 ms apart. onProgressUpdate turns each update into the
 * delta passed to moveHeader on the UI thread.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import yxad.com.client2779769.view.WeShopPersonalCenterView;

public final class HeaderScrollAnimator extends AsyncTask<Integer, Integer, Void> {
    private WeShopPersonalCenterView centerView;

    HeaderScrollAnimator(WeShopPersonalCenterView view) {
        centerView = view;
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }

    // values: total distance, step size, step number; the last step only moves the remainder
    @Override
    protected final void onProgressUpdate(Integer... values) {
        // With distance 25 and step -10, steps 1 and 2 move -10. Step 3, where 25 - 30 = -5, moves
        // -(10 - 5) = -5, for -25 in all.
        int step = (values[2] * Math.abs(values[1]));
        int margin = values[0] - step;
        if (values[1] < 0) {
            if (margin <= 0) {
                margin = -(Math.abs(values[1]) - Math.abs(margin));
            } else {
                margin = values[1];
            }
        } else if (margin <= 0) {
            margin = Math.abs(values[1]) - Math.abs(margin);
        } else {
            margin = values[1];
        }
        WeShopPersonalCenterView.moveHeader(centerView, margin);
    }

    @Override
    protected final Void doInBackground(Integer... params) {
        // The worker thread that animates runs at near the highest priority.
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
        // The step count rounds up: 25 / 10 gives 2 with remainder 5, so there are 3 steps.
        int n = params[0] / Math.abs(params[1]);
        if (params[0] % Math.abs(params[1]) != 0) {
            n++;
        }
        for (int i = 0; i < n; i++) {
            publishProgress(new Integer[]{params[0], params[1], i + 1});
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
