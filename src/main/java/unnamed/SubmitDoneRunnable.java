/*
 * Runs on the evaluation view's handler after the WsOrderFinish request succeeds. It shows the
 * success toast, sets result code 60235 on the activity and finishes it, so the caller receives
 * that code.
 */
package unnamed;

import android.widget.Toast;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.WeShopEvaluationView;

final class SubmitDoneRunnable implements Runnable {
    private SubmitTask2 submitTask;
    SubmitDoneRunnable(SubmitTask2 submitTask1) {
        this.submitTask = submitTask1;
    }

    @Override
    public final void run() {
        Toast.makeText(WeShopEvaluationView.getActivity(this.submitTask.submitClick.evaluationView), R.string.errcode_success, Toast.LENGTH_SHORT).show();
        WeShopEvaluationView.getActivity(this.submitTask.submitClick.evaluationView).setResult(60235);
        WeShopEvaluationView.getActivity(this.submitTask.submitClick.evaluationView).finish();
    }
}
