/*
 * Posted by PicPickClickListener when there is no cover info. On the handler's thread it shows the
 * warnstring13 text through WeShopEvaluationView.showWarning for that listener's view.
 */
package unnamed;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.WeShopEvaluationView;

final class ShowWarningRunnable implements Runnable {

    private PicPickClickListener picPickClickListener;
    ShowWarningRunnable(PicPickClickListener picPickClickListener1) {
        this.picPickClickListener = picPickClickListener1;
    }

    @Override
    public final void run() {
        WeShopEvaluationView.showWarning(picPickClickListener.evaluationView, WeShopEvaluationView.getActivity(this.picPickClickListener.evaluationView), WeShopEvaluationView.getActivity(this.picPickClickListener.evaluationView).getString(R.string.warnstring13));
    }
}
