/*
 * Receives activity results for an ActionView and ignores every result code other than RESULT_OK.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import yxad.com.client2779769.view.ActionView;

public final class ActionResultHandler implements ActivityResultListener
{
    private ActionView actionView;

    public ActionResultHandler(ActionView actionView)
    {
        this.actionView = actionView;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (resultCode == Activity.RESULT_OK)
        {
            // Until the view is built, keep the result and deliver it afterwards
            if(!ActionView.isLoaded(actionView))
            {
                // Only one result is held, so a second OK result that arrives before loading ends
                // overwrites the first. ActionButtonsBuilder delivers it once the view is built.
                ActionView.setPendingRequestCode(actionView,requestCode);
                ActionView.setPendingResultCode(actionView,resultCode);
                ActionView.setPendingData(actionView,data);
                ActionView.setResultPending(actionView,true);
            }
            else
            {
                ActionView.setResultPending(actionView,false);
                actionView.handleActivityResult(requestCode,resultCode,data);
            }
        }
    }
}
