/*
 * Handles a click on the add tile in the photo grid. It starts BaseActivity with a new ActionItem
 * of type 200007, the first cover info and the current selection, under request code 60234.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.view.WeShopEvaluationView;

final class AddPhotoClickListener implements View.OnClickListener {
    private PhotoGridAdapter adapter;
    AddPhotoClickListener(PhotoGridAdapter photoGridAdapter) {
        this.adapter = photoGridAdapter;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(WeShopEvaluationView.getActivity(this.adapter.evaluationView), BaseActivity.class);
        ActionItem item = new ActionItem();
        item.actionType = 200007;
        // Needs at least one cover info, because get(0) on an empty list throws here.
        intent.putExtra("CoverInfo", (Serializable)WeShopEvaluationView.getCoverInfos(this.adapter.evaluationView).get(0));
        intent.putExtra("ActionItem", item);
        intent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getSelectedPics(this.adapter.evaluationView));
        // PhotoResultHandler acts only on results carrying this same request code 60234.
        WeShopEvaluationView.getActivity(this.adapter.evaluationView).startActivityForResult(intent, 60234);
    }
}
