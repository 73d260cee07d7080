/*
 * Click handler that opens the picture picker. When the evaluation view has a cover info, it
 * starts BaseActivity with action type 200007, the first cover info and the current selection
 * under request code 60234, which PhotoResultHandler handles. When there is none, it posts
 * ShowWarningRunnable to the view's handler.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.view.WeShopEvaluationView;

public final class PicPickClickListener implements View.OnClickListener {

    /**
     * Package-visible so that ShowWarningRunnable can reach the view.
     */
    final WeShopEvaluationView evaluationView;
    public PicPickClickListener(WeShopEvaluationView weShopEvaluationView) {
        this.evaluationView = weShopEvaluationView;
    }

    @Override
    public final void onClick(View view) {
        if( WeShopEvaluationView.getCoverInfos(this.evaluationView).size() > 0) {
            Intent intent = new Intent(WeShopEvaluationView.getActivity(this.evaluationView), BaseActivity.class);
            ActionItem item = new ActionItem();
            item.actionType = 200007;
            intent.putExtra("CoverInfo", (Serializable) WeShopEvaluationView.getCoverInfos(this.evaluationView).get(0));
            intent.putExtra("ActionItem", item);
            intent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getSelectedPics(this.evaluationView));
            WeShopEvaluationView.getActivity(this.evaluationView).startActivityForResult(intent, 60234);

        } else {
            WeShopEvaluationView.getHandler(this.evaluationView).post(new ShowWarningRunnable(this));
        }
    }
}
