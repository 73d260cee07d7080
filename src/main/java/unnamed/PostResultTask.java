/*
 * UI-thread task posted when a fetch returns a failed status. It asks the grid to show a status
 * dialog for that result in the grid's activity. It then wraps the status message in a one-entry
 * list of maps under the key "text".
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

import yxad.com.client2779769.view.CListGridView;

final class PostResultTask implements Runnable {
    private FetchDataTask fetchTask;
    private AddressApiResult result;
    private String message;

    PostResultTask(FetchDataTask fetchdatatask, AddressApiResult addressapiresult, String s) {
        fetchTask = fetchdatatask;
        result = addressapiresult;
        message = s;
    }

    public final void run() {
        fetchTask.grid.showStatusDialog(CListGridView.getActivity(fetchTask.grid), result);
        ArrayList arraylist = new ArrayList();
        HashMap hashmap = new HashMap();
        hashmap.put("text", message);
        arraylist.add(hashmap);
    }
}
