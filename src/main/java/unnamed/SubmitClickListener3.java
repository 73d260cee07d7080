/*
 * Submit button handler for the evaluation screen. It hides the soft keyboard, then either shows
 * the shopprompt6 toast when the view is not ready, or builds the picture id list and starts
 * SubmitTask2 on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.WeShopEvaluationView;

public final class SubmitClickListener3 implements View.OnClickListener {
    final ActionItem actionItem;
    final WeShopEvaluationView evaluationView;
    public SubmitClickListener3(WeShopEvaluationView weShopEvaluationView, ActionItem action) {
        this.evaluationView = weShopEvaluationView;
        this.actionItem = action;
    }

    @Override
    public final void onClick(View view) {
        WeShopEvaluationView.getInputMethodManager(this.evaluationView).hideSoftInputFromWindow(WeShopEvaluationView.getInputEdit(this.evaluationView).getWindowToken(), 0);

        if(!WeShopEvaluationView.isReadyToSubmit(this.evaluationView)) {
            Toast.makeText(WeShopEvaluationView.getActivity(this.evaluationView), R.string.shopprompt6, Toast.LENGTH_SHORT).show();
        } else {
            // Each uploaded result adds its first entry's picId plus a comma. For example, ids 7
            // and 9 give "7,9," with a trailing comma, and no uploads give an empty string.
            String picIds = "";

            for(int i = 0; i < WeShopEvaluationView.getUploadedPics(this.evaluationView).size(); ++i) {
                picIds = picIds + ((UploadResult) WeShopEvaluationView.getUploadedPics(this.evaluationView).get(i)).entries.get(0).picId + ",";
            }

            (new Thread(new SubmitTask2(this, picIds))).start();
        }
    }
}
