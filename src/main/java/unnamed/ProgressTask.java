/*
 * Slides the activity's menu in fixed-size steps. doInBackground receives the total distance and a
 * signed step and publishes one progress update per step. onProgressUpdate then moves the menu by
 * that step on the UI thread. Scrolling is turned off in onPreExecute and back on in
 * onPostExecute, so it stays off for the whole slide.
 */
package unnamed;

import android.os.AsyncTask;

import yxad.com.client2779769.BaseActivity;

public final class ProgressTask extends AsyncTask
{
	private BaseActivity activity;
	public ProgressTask(BaseActivity acti) {
		super();
		activity = acti;
	}
	
    @SuppressWarnings("synthetic-access")
    protected final Object doInBackground(Object[] aobj)
    {
        // The worker thread that animates runs at near the highest priority.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
        Integer ainteger[] = (Integer[])aobj;
        // The step count is rounded up: a total of 250 with a step of 100 gives 2, plus 1 for the
        // remainder, so 3 steps. A zero step makes this division throw ArithmeticException.
        int i = ainteger[0].intValue() / Math.abs(ainteger[1].intValue());
        if (ainteger[0].intValue() % Math.abs(ainteger[1].intValue()) != 0) {
            i++;
        }
        int j = 0;
        do
        {
            if (j >= i)
            {
                return null;
            }
            Integer ainteger1[] = new Integer[3];
            ainteger1[0] = ainteger[0];
            ainteger1[1] = ainteger[1];
            // Each update carries the total, the step and the 1-based step number.
            ainteger1[2] = Integer.valueOf(j + 1);
            publishProgress(ainteger1);
            j++;
        } while (true);
    }

    protected final void onPostExecute(Object obj)
    {
        BaseActivity.setScrollDisabledOf(activity, false);
        super.onPostExecute((Void)obj);
    }

    @SuppressWarnings("unused")
	protected final void onProgressUpdate(Object aobj[])
    {
        Integer ainteger[] = (Integer[])aobj;
        // With 250 and 100, steps 1 and 2 leave 150 and 50, so each moves 100. Step 3 overshoots
        // to -50 and moves 100 - 50 = 50, for a total of 250. A step of -100 moves -100, -100,
        // -50.
        int i = Math.abs(ainteger[1].intValue()) * ainteger[2].intValue();
        int j = ainteger[0].intValue() - i;
        // the last step only covers what is left of the total distance
        if (ainteger[1].intValue() < 0)
        {
        	if(j > 0) {
            	i = ainteger[1].intValue();
            } else {
            	i = -(Math.abs(ainteger[1].intValue()) - Math.abs(j));
            } 
        } else
        if (j > 0)
        	i = ainteger[1].intValue();
        else
        	i = Math.abs(ainteger[1].intValue()) - Math.abs(j);
        BaseActivity.slideMenuOf(activity, i);
    }

    protected final void onPreExecute()
    {
        BaseActivity.setScrollDisabledOf(activity, true);
        super.onPreExecute();
    }
}
