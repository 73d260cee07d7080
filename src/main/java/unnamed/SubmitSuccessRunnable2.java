/*
 * Posted by SubmitTask2 when the submitComment response has success false. It shows that
 * response's message through showWarning on the evaluation view.
 */
package unnamed;

import yxad.com.client2779769.view.WeShopEvaluationView;

final class SubmitSuccessRunnable2 implements Runnable {
    private SubmitTask2 submitTask;
    private SubmitResult result;
    SubmitSuccessRunnable2(SubmitTask2 submitTask1, SubmitResult result1) {
        this.submitTask = submitTask1;
        this.result = result1;
    }

    @Override
    public final void run() {
        WeShopEvaluationView.showWarning(this.submitTask.submitClick.evaluationView,WeShopEvaluationView.getActivity(this.submitTask.submitClick.evaluationView), this.result.response.message);
    }
}
