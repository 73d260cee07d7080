/*
 * Runs on the evaluation view's handler after the submitComment response reports success. It shows
 * the success toast, sets result code 222 on the activity and finishes it.
 */
package unnamed;

import android.widget.Toast;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.WeShopEvaluationView;

final class SubmitFinishRunnable implements Runnable {
    private SubmitTask2 submitTask;
    SubmitFinishRunnable(SubmitTask2 submitTask1) {
        this.submitTask = submitTask1;
    }

    @Override
    public final void run() {
        Toast.makeText(WeShopEvaluationView.getActivity(this.submitTask.submitClick.evaluationView), R.string.errcode_success, Toast.LENGTH_SHORT).show();
        WeShopEvaluationView.getActivity(this.submitTask.submitClick.evaluationView).setResult(222);
        WeShopEvaluationView.getActivity(this.submitTask.submitClick.evaluationView).finish();
    }
}
