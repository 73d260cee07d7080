package unnamed;

import android.view.View;

import yxad.com.client2779769.R;
import yxad.com.client2779769.main;

/**
 * Builds the module page from the page config on the UI thread. The splash is swapped for the
 * content only once a page is added.
 */
public final class ModulePageRunnable implements Runnable
{
	
	/*
		A reference to the MainActivity.
	*/
	private main activity;
	/*
		Constructor.
	*/
	public ModulePageRunnable(main activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void run()
	{
		//A boolean that indicates whether or not a module page has been added.
		boolean hasAdded = false;
		//Check if there is a background color.
		if(main.pageData(activity).modulePage.bgColor != 0)
			//Set the background color of the content view.
			main.getModuleLayout(activity).setBackgroundColor(main.pageData(activity).modulePage.bgColor);
		//Check if there is a background image.
		if(main.pageData(activity).modulePage.bgImageUrl != null && !main.pageData(activity).modulePage.bgImageUrl.equals(""))
		{
			//Create a BackgroundImageTask to load the image.
			new BackgroundImageTask(activity, main.getModuleLayout(activity), main.pageData(activity).modulePage.bgImageUrl).execute();
		}
			// If addPage returns false, the splash stays up and the loading flag is left
			// unchanged.
			ApiClient.log("addModulePage          1");
			//Add the module page.
			if(main.getModuleBuilder(activity).addModulePage(main.pageData(activity).modulePage, null))
				hasAdded = true;
		//If a page has been added, show the page and hide the loading screen.
		if(hasAdded)
		{
			//Show the (hidden) content view.
			main.getModuleLayout(activity).setVisibility(View.VISIBLE);
			//Hide the (visible) background image and logo.
			activity.findViewById(R.id.splash).setVisibility(View.GONE);
			activity.findViewById(R.id.logoview).setVisibility(View.GONE);
			activity.findViewById(R.id.footerList).setVisibility(View.VISIBLE);
			activity.findViewById(R.id.catall).setVisibility(View.VISIBLE);

			//Set a boolean that indicates the content is loaded and visible.
			main.setInitialized(true);
			//Indicate that we stopped the loading.
			main.setLoading(activity, false);
		}
	}
}
