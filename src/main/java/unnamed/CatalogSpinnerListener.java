/*
 * Reloads one catalog spinner from the server when another spinner's selection changes. The
 * selected option of spinnerB supplies the value and spinnerA's field supplies the catalog id. The
 * request runs on a new thread. On success, spinnerA's options and adapter are replaced through
 * the handler; otherwise a toast shows the server message or the error.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.ArrayList;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.ActionView;

public final class CatalogSpinnerListener implements AdapterView.OnItemSelectedListener
{
    final ActionView actionView;
    private CatalogSelector spinnerA;
    private CatalogSelector spinnerB;

    public CatalogSpinnerListener(ActionView actionView, CatalogSelector argA, CatalogSelector argB)
    {
        this.actionView = actionView;
        spinnerA = argA;
        spinnerB = argB;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
    {
        try
        {
            var activity = ActionView.getActivity(actionView);
            var zid = ActionView.getActionItem(actionView).zid;
            var actionID = ActionView.getActionItem(actionView).actionId;
            var cataID = spinnerA.field.catalogId;
            // Position i must index spinnerB.options, so that list has to stay in the same order
            // as the spinner's adapter.
            var cataValue = ((CatalogOption) spinnerB.options.get(i)).value;

            var sourceID = ActionView.getActionItem(actionView).sourceId;
            var sourceValue = ActionView.getActionItem(actionView).actionParam;
            ActionItem actionItem = ActionView.getActionItem(actionView);
            // For example, with actionId 5, zid 7 and catalog id 3, the query reads
            // ?ActionID=5&ZID=7&CataLogID=3. The common parameters follow, then the optional
            // SourceID, CataValue and actionParam parts in that order.
            var url = UrlConfig.getBaseUrl(activity,actionItem.server) + "/action/Catalog." + UrlConfig.extension + "?ActionID=" + actionID + "&ZID=" + zid + "&CataLogID=" +
                    cataID + UrlConfig.getCommonParams(activity);

            if(sourceID != null)
            {
                url += "&SourceID="+sourceID;
            }
            if(cataValue != null)
            {
                url += "&CataValue="+cataValue;
            }
            if(sourceValue != null)
            {
                // actionParam is appended verbatim, with no separator added, unlike the two
                // parameters above.
                url += sourceValue;
            }
            final var requestUrl = url;
            new Thread(() -> {
            try
            {
            // The next-to-last argument is true exactly when cacheTime is zero or more.
            var result = HttpHelper.fetchJsonCached(activity,requestUrl,actionItem.cacheTime,actionItem.cacheTime >= 0,false);
            var apiResult = new CatalogResult(result);
            if(apiResult.result.success == true)
            {
                actionView.handler.post(() -> {
                // When spinnerA's input view is not a Spinner, nothing changes, not even its
                // stored options.
                if(spinnerA.inputView instanceof Spinner)
                {
                    var spinner = (Spinner)spinnerA.inputView;
                    var count = apiResult.options.size();
                    spinnerA.options.clear();
                    var list = new ArrayList<String>();
                    for(var position = 0; position < count; position++)
                    {
                        spinnerA.options.add(apiResult.options.get(position));
                        list.add(((CatalogOption) apiResult.options.get(position)).text);
                    }

                    var adapter = new ArrayAdapter<String>(ActionView.getActivity(actionView), R.layout.simplespinner_item,list.toArray(new String[0]));
                    adapter.setDropDownViewResource(R.layout.simplespinner_item);
                    spinner.setAdapter(adapter);
                }
                });
            }
            else
                actionView.handler.post(new ShowMessageToastRunnable(this,apiResult.result.message));
            }
            catch(Exception e)
            {
                // Inside the lambda, this still refers to the listener, and the toast runnables
                // use it to reach the activity.
                actionView.handler.post(new ShowErrorToastRunnable(this,e));
            }
            }).start();
        }
        catch(Exception e)
        {
            actionView.handler.post(new ShowErrorToastRunnable(this,e));
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView)
    {

    }
}
