/*
 * Animates a layout slide on the detail page in steps: doInBackground counts and paces the steps,
 * onProgressUpdate moves the layout by each step's offset on the UI thread, and onPostExecute
 * inverts the page's state flag. onPreExecute sets the page lock and onPostExecute clears it,
 * which makes ExpandClickListener2 ignore taps mid-slide.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;
import android.view.View;

import yxad.com.client2779769.view.WeShopDetailPageView;

public final class ExpandTask extends AsyncTask
{
	private WeShopDetailPageView view;

	ExpandTask(WeShopDetailPageView view) 
	{
		this.view = view;
	}

	protected final Object doInBackground(Object[] params)
	{
		Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
		return animate((Integer[]) params);
	}
	
	protected final void onPostExecute(Object result)
	{
		Void res = (Void) result;
		// A false flag means this slide hid the panel, so it becomes invisible before the flag is
		// inverted.
		if(!WeShopDetailPageView.getLoginState(this.view).booleanValue()) 
		{
			WeShopDetailPageView.getParamLayout(this.view).setVisibility(View.INVISIBLE);
		}
		WeShopDetailPageView.setLoginState(this.view, Boolean.valueOf(!WeShopDetailPageView.getLoginState(this.view).booleanValue()));
		WeShopDetailPageView.setLocked(this.view, false);
		super.onPostExecute(res);
	}

	protected final void onProgressUpdate(Object[] updateValues) 
	{
		Integer[] values = (Integer[])updateValues;
		int topY;
		// Values are distance, step size and step number; the last step moves only the rest:
		// distance 100 at step 15, step 7 gives remains -5 and moves 15 - 5 = 10, ending at 90 +
		// 10 = 100.
		int moveY = Math.abs(values[1].intValue()) * values[2].intValue();
		int remains = (values[0].intValue() - moveY);
		if(values[1].intValue() < 0) 
		{
			topY = remains > 0 ? values[1].intValue() : -(Math.abs(values[1].intValue()) - Math.abs(remains));
		}
		else 
		{
			topY = remains > 0 ? values[1].intValue() : Math.abs(values[1].intValue()) - Math.abs(remains);
		}
		WeShopDetailPageView.offsetMoveLayout(view, topY);
	}

    protected final void onPreExecute()  
    {
    	WeShopDetailPageView.setLocked(this.view, true);
    	super.onPreExecute();
    } 
    
    @SuppressWarnings("static-access")
	private Void animate(Integer... values) 
	{
		if(values.length == 2) 
		{
			// Step count is distance over step size, rounded up: 100 at 15 gives 6 remainder 10,
			// so 7 steps.
			int count = values[0].intValue() / Math.abs(values[1].intValue());
			if((values[0].intValue() % Math.abs(values[1].intValue())) != 0) 
			{
				count++;	
			}
			int n;
			for(n = 0; n < count; n++) 
			{
				this.publishProgress(new Integer[]{values[0], values[1], Integer.valueOf(n + 1)});
				try 
				{
					Thread.currentThread().sleep(2);
				} 
				catch (InterruptedException e) 
				{
					e.printStackTrace();
				}
			}
			// Only positive steps add a bounce of 10% of the distance, out and back in quarter
			// steps: 100 at 15 gives 10 at 3, so 4 steps each way.
			if(values[1].intValue() > 0) 
			{
				//Create bounce effect at the end of the slide
				int amount = values[0].intValue() * 10 / 100;
				int count2 = (amount / Math.abs(values[1].intValue() / 4));
				if((amount % Math.abs(values[1].intValue() / 4)) != 0) 
				{
					count2++;	
				}
				for(n = 0; n < count2; n++) 
				{
					this.publishProgress(new Integer[]{Integer.valueOf(amount), Integer.valueOf(-values[1].intValue() / 4), Integer.valueOf(n + 1)});
					try 
					{
						Thread.currentThread().sleep(20);
					}
					catch (InterruptedException e) 
					{
						e.printStackTrace();
					}
				}
				for(n = 0; n < count2; n++) 
				{
					this.publishProgress(new Integer[]{Integer.valueOf(amount), Integer.valueOf(values[1].intValue() / 4), Integer.valueOf(n + 1)});				
					try 
					{
						Thread.currentThread().sleep(10);
					}
					catch (InterruptedException e) 
					{
						e.printStackTrace();
					}
				}
			}
		}
		return null;
	}
}
