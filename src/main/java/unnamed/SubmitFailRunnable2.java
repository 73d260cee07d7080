/*
 * Posted by SubmitTask2 when the WsOrderFinish status reports no success. It shows that status's
 * message through showWarning on the evaluation view's activity.
 */
package unnamed;

import yxad.com.client2779769.view.WeShopEvaluationView;

final class SubmitFailRunnable2 implements Runnable {
    private SubmitTask2 submitTask;
    private AddressApiResult result;
    SubmitFailRunnable2(SubmitTask2 submitTask1, AddressApiResult result1) {
        this.submitTask = submitTask1;
        this.result = result1;
    }

    @Override
    public final void run() {
        WeShopEvaluationView.showWarning(this.submitTask.submitClick.evaluationView,WeShopEvaluationView.getActivity(this.submitTask.submitClick.evaluationView), this.result.message);
    }
}
