/*
 * Background submit of an evaluation, run on its own thread by SubmitClickListener3 with the
 * comma-joined picture ids. It reads the input text and sends it through ApiClient.submitComment
 * when the action item's viaApi flag is set. Otherwise it sends it as a URL request to the
 * WsOrderFinish page. Each outcome is posted to the evaluation view's handler as a runnable that
 * finishes the activity or shows a warning.
 */
package unnamed;

import java.net.URLEncoder;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.R;
import yxad.com.client2779769.view.WeShopEvaluationView;

final class SubmitTask2 implements Runnable {
    final SubmitClickListener3 submitClick;
    private String picIds;
    SubmitTask2(SubmitClickListener3 submitClickListener3, String str) {
        submitClick = submitClickListener3;
        picIds = str;
    }

    @Override
    public final void run() {
        try {
            String msg = WeShopEvaluationView.getInputEdit(submitClick.evaluationView).getText().toString();
            // Empty text with at least one picture falls back to the sharephoto string, while
            // empty text with no pictures is sent empty.
            if (msg.equals("") && !this.picIds.equals("")) {
                msg = WeShopEvaluationView.getActivity(submitClick.evaluationView).getString(R.string.sharephoto);
            }
            System.out.println("picid = " + picIds);
            if (this.submitClick.actionItem.viaApi) {
                SubmitResult result = ApiClient.submitComment(WeShopEvaluationView.getActivity(this.submitClick.evaluationView), 0L, msg, 0L, 0L, 0L, this.picIds, WeShopEvaluationView.getOrderParams(this.submitClick.evaluationView));
                // A false success posts the warning runnable, and a true success posts the
                // runnable that finishes with result 222.
                if (!result.response.success ) {
                    WeShopEvaluationView.getHandler(this.submitClick.evaluationView).post(new SubmitSuccessRunnable2(this,  result));
                } else {
                    WeShopEvaluationView.getHandler(this.submitClick.evaluationView).post(new SubmitFinishRunnable(this));
                }
            } else {
                BaseActivity activity = WeShopEvaluationView.getActivity(this.submitClick.evaluationView);
                String orderParams = WeShopEvaluationView.getOrderParams(this.submitClick.evaluationView);
                String ids = this.picIds;
                String wsHost = UrlConfig.getBaseUrl(activity, "");
                // The message and picture ids are URL-encoded with the platform default charset,
                // while orderParams and the common parameters are appended unencoded.
                String url = wsHost + "/weshop/order/WsOrderFinish." + UrlConfig.extension + "?" + orderParams + "&msg=" + URLEncoder.encode(msg) + "&PicIds=" + URLEncoder.encode(ids) + UrlConfig.getCommonParams(activity);
                // Only the StatusInfo object of the JSON reply is read to decide success or
                // failure.
                AddressApiResult result = new AddressApiResult(HttpHelper.fetchJsonCached(activity, url, 0, true, false).getJsonObject("StatusInfo"));
                if (!result.success) {
                    WeShopEvaluationView.getHandler(this.submitClick.evaluationView).post(new SubmitFailRunnable2(this, result));
                } else {
                    WeShopEvaluationView.getHandler(this.submitClick.evaluationView).post(new SubmitDoneRunnable(this));
                }
            }
        } catch (Exception e) {
            // Any exception, from the network call, parsing or the view chain, reaches the user
            // through SubmitErrorRunnable.
            WeShopEvaluationView.getHandler(this.submitClick.evaluationView).post(new SubmitErrorRunnable(this, e));
        }
    }
}
