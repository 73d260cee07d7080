/*
 * Text watcher that shows how many of 140 characters are left in the evaluation input. After each
 * edit it writes the count into the shopleftcount string in place of its # marker.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.WeShopEvaluationView;

public final class RemainingCountWatcher implements TextWatcher {

    private WeShopEvaluationView evaluationView;
    public RemainingCountWatcher(WeShopEvaluationView weShopEvaluationView) {
        this.evaluationView = weShopEvaluationView;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count,
                                        int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before,
                                    int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        int length = s.length();
        // For example, 150 characters gives -10, which is shown as is, because this watcher does
        // not enforce the limit.
        int remain = 140 - length;
        WeShopEvaluationView.getLeftCountView(this.evaluationView).setText(WeShopEvaluationView.getActivity(this.evaluationView).getString(R.string.shopleftcount).replace("#", "" + remain));
    }
}
