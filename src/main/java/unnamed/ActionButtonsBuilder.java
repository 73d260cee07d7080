/*
 * Builds the content of an ActionView after its data has loaded, then finishes the load sequence.
 * With layoutType 0 it adds attachment views, field views and a right-aligned bar with one button
 * per action. Any other layoutType goes to buildCustomLayout. After that it shows the header and
 * list, restores saved field input, marks the view loaded and then delivers any activity result
 * that ActionResultHandler queued during loading.
 */
package unnamed;

import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.ActionView;

public final class ActionButtonsBuilder implements Runnable
{
    final ActionView actionView;

    public ActionButtonsBuilder(ActionView actionView)
    {
        this.actionView = actionView;
    }

    @Override
    public final void run()
    {
        // A layoutType of 0 selects the built-in form layout, and every other value is handled as
        // a custom layout.
        if (ActionView.getActionData(actionView).layoutType == 0)
        {
            var imageCount = ActionView.getActionData(actionView).attachments.size();
            // Each attachment is passed with its index. An exception from one attachment is
            // swallowed, so the others are still added.
            for(var i = 0; i < imageCount; i++)
            {
                try
                {
                    ActionView.addAttachView(actionView,ActionView.getContentLayout(actionView), (AttachEntry) ActionView.getActionData(actionView).attachments.get(i),i);
                }
                catch(Exception ignored)
                {

                }
            }
            ActionView.addFieldViews(actionView);
            var buttonContanier = new LinearLayout(ActionView.getActivity(actionView));
            buttonContanier.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
            buttonContanier.setOrientation(LinearLayout.HORIZONTAL);
            // Buttons are packed from the top right, so the actions sit together at the right edge
            // in list order.
            buttonContanier.setGravity(Gravity.TOP |Gravity.RIGHT);
            // The bar is only put into the layout when there is at least one action. A null or
            // empty list leaves no bar.
            if(ActionView.getActionData(actionView).actions != null && ActionView.getActionData(actionView).actions.size() > 0)
            {
                for(var i = 0; i < ActionView.getActionData(actionView).actions.size(); i++)
                {
                    var actionButton = new Button(ActionView.getActivity(actionView));
                    actionButton.setBackgroundResource(R.drawable.detail_button);
                    actionButton.setTextColor(actionView.getResources().getColor(R.color.btncolor));
                    actionButton.setText(ActionView.getActionData(actionView).actions.get(i).title);
                    // setTextSize(float) takes scaled pixels, while the padding below is in raw
                    // pixels: 60 left and right, 15 top and bottom.
                    actionButton.setTextSize(20);
                    actionButton.setPadding(60, 15, 60, 15);
                    var actionItem = ActionView.getActionData(actionView).actions.get(i);
                    ArrayList attachList = ActionView.getActionData(actionView).attachments;
                    actionButton.setOnClickListener(new ActionButtonClickListener(this, actionItem, attachList));
                    var buttoParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    buttoParam.setMargins(0, 20, 8, 0);
                    buttonContanier.addView(actionButton, buttoParam);
                    // The bar is removed before each re-add because addView throws for a child
                    // that already has a parent. After the loop the bar is attached exactly once.
                    ActionView.getContentLayout(actionView).removeView(buttonContanier);
                    ActionView.getContentLayout(actionView).addView(buttonContanier, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                }
            }
        }
        else
        {
            ActionView.buildCustomLayout(actionView,ActionView.getContentLayout(actionView), ActionView.getActionData(actionView));
        }
        ActionView.getActivity(actionView).showHeaderAndList(ActionView.getActionData(actionView).page, null);
        // The fields typed in before a rotation
        ActionView.restoreState(actionView);
        // Loaded is set before the pending result is handled. ActionResultHandler checks this flag
        // to choose between queueing a result and delivering it.
        ActionView.setLoaded(actionView,true);
        // Deliver an activity result that arrived before the view was built
        if(ActionView.isResultPending(actionView))
        {
            actionView.handleActivityResult(ActionView.getPendingRequestCode(actionView),ActionView.getPendingResultCode(actionView),ActionView.getPendingData(actionView));
            ActionView.setResultPending(actionView,false);
        }
    }
}
