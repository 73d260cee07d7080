/*
 * Posted by SubmitTask2 when the submit throws, and shows the exception's message through
 * showWarning. A Java exception created without a message returns null from getMessage.
 */
package unnamed;

import yxad.com.client2779769.view.WeShopEvaluationView;

final class SubmitErrorRunnable implements Runnable {
    private SubmitTask2 submitTask;
    private Exception error;

    SubmitErrorRunnable(SubmitTask2 submitTask1, Exception e) {
       this.submitTask = submitTask1;
        this.error = e;
    }

    @Override
    public final void run() {
        WeShopEvaluationView.showWarning(this.submitTask.submitClick.evaluationView,WeShopEvaluationView.getActivity(this.submitTask.submitClick.evaluationView), this.error.getMessage());
    }
}
