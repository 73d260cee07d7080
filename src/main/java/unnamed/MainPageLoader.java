/*
 * Fills the main screen once its page data is ready. A page with HTML or a module page becomes the
 * main content; otherwise the menu data is shown as a grid or a list. A footer grid is then set up
 * from the footer items, and the count and login-check tasks are started the first time. Finally
 * the splash is hidden and the loading flags are cleared.
 */
package unnamed;

import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import yxad.com.client2779769.MyApplication;
import yxad.com.client2779769.R;
import yxad.com.client2779769.main;

public final class MainPageLoader implements Runnable
{
    private main mainActivity;

    public MainPageLoader(main mainActivity)
    {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void run()
    {
        var mainMenu = false;
        // html must be non-null here because equals is called on it. An empty html with no module
        // page falls through to the menu.
        if(!main.pageData(mainActivity).html.equals("") || main.pageData(mainActivity).modulePage != null)
        {
            ((TextView)mainActivity.findViewById(R.id.launchtxt)).setText(R.string.loadingstring4);
            if(!main.pageData(mainActivity).html.equals(""))
            {
                // HTML takes precedence over a module page when both exist. It is loaded with the
                // base URL for an empty server, so relative references resolve against that URL.
                main.getWebView(mainActivity).loadDataWithBaseURL(UrlConfig.getBaseUrl(mainActivity,""), main.pageData(mainActivity).html, "text/html", "utf-8", "");
            }
            else
            {
                // A bgColor of 0 leaves the layout's background unchanged.
                if(main.pageData(mainActivity).modulePage.bgColor != 0)
                {
                    main.getModuleLayout(mainActivity).setBackgroundColor(main.pageData(mainActivity).modulePage.bgColor);
                }
                if(main.pageData(mainActivity).modulePage.bgImageUrl != null && !main.pageData(mainActivity).modulePage.bgImageUrl.equals(""))
                {
                    new BackgroundImageTask(mainActivity,main.getModuleLayout(mainActivity),main.pageData(mainActivity).modulePage.bgImageUrl).execute();
                }
                ApiClient.log("addModulePage           2");
                // The module layout is revealed and the splash and logo hidden only when
                // addModulePage returns true. The loading flags are still cleared at the end
                // either way.
                if(main.getModuleBuilder(mainActivity).addModulePage(main.pageData(mainActivity).modulePage,null))
                {
                    main.getModuleLayout(mainActivity).setVisibility(View.VISIBLE);
                    mainActivity.findViewById(R.id.splash).setVisibility(View.GONE);
                    mainActivity.findViewById(R.id.logoview).setVisibility(View.GONE);
                    mainActivity.findViewById(R.id.footerList).setVisibility(View.VISIBLE);
                    mainActivity.findViewById(R.id.catall).setVisibility(View.VISIBLE);
                    main.setInitialized(true);
                    main.setLoading(mainActivity,false);
                }
            }
            // mainMenu records that page content was used, so the menu background and splash
            // handling at the end are skipped.
            mainMenu = true;

        }
        else
        {
            MapListAdapter dataAdapter;
            // A listStyle of 0 gives a grid of image and text cells, and any other value gives a
            // list with an extra summary line. Each adapter maps its keys in order to the view
            // ids, so the two arrays must stay the same length.
            if(main.pageData(mainActivity).listStyle == 0)
            {
                dataAdapter= new MapListAdapter(
                        mainActivity,
                        main.getMenuData(mainActivity),
                        R.layout.griditem,
                        new String[] {"ItemImage","ItemText" },
                        new int[] {R.id.ItemImage,R.id.ItemText });
                main.getMenuList(mainActivity).setVisibility(View.GONE);
                main.getMenuGrid(mainActivity).setVisibility(View.VISIBLE);
                main.getMenuGrid(mainActivity).setAdapter(dataAdapter);
                main.getMenuGrid(mainActivity).setOnItemClickListener(new ItemClickListener4(mainActivity));
            }
            else
            {
                dataAdapter= new MapListAdapter(
                        mainActivity,
                        main.getMenuData(mainActivity),
                        R.layout.mainlistitem,
                        new String[] {"ItemImage","ItemText","ItemComment" },
                        new int[] {R.id.listicon,R.id.title,R.id.summary });
                main.getMenuGrid(mainActivity).setVisibility(View.GONE);
                main.getMenuList(mainActivity).setVisibility(View.VISIBLE);
                main.getMenuList(mainActivity).setAdapter(dataAdapter);
                main.getMenuList(mainActivity).setOnItemClickListener(new ItemClickListener4(mainActivity));
            }

        }

        if(main.getFooterItems(mainActivity).size() > 0)
        {
            // There is one column per footer item, so five items make five columns.
            main.getFooterGrid(mainActivity).setNumColumns(main.getFooterItems(mainActivity).size());
            mainActivity.getWindowManager().getDefaultDisplay().getWidth();
            main.getFooterItems(mainActivity).size();
            DisplayMetrics metrics = new DisplayMetrics();
            mainActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int columnWidth = 120;
            // Column width is in pixels. Screens up to 320 wide get 60, screens up to 480 get
            // (width - 40) / 4 (480 gives 110), and wider screens keep 120.
            if(metrics.widthPixels <= 320)
                columnWidth = 60;
            else if(metrics.widthPixels <= 480 )
                columnWidth = (metrics.widthPixels-40)/4;
            main.getFooterGrid(mainActivity).setColumnWidth(columnWidth);
            // The footer adapter and its tasks are created only while no adapter exists, so a
            // later run reuses the adapter and starts no new tasks.
            if(main.getFooterAdapter(mainActivity) ==null)
            {
                main.setFooterAdapter(mainActivity, new GridAdapter(mainActivity,mainActivity, main.getFooterItems(mainActivity)));
                main.getFooterGrid(mainActivity).setAdapter(main.getFooterAdapter(mainActivity));
                main.getFooterGrid(mainActivity).setOnItemClickListener(new ItemClickListener4(mainActivity));
                if(main.isCountEnabled(mainActivity))
                {
                    main.setCountTask(mainActivity, new CartCountTask(mainActivity,null, main.getFooterAdapter(mainActivity)));
                    // From Honeycomb on, AsyncTask.execute runs tasks one at a time on a shared
                    // thread, so here the task gets its own pool.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        // With an unbounded queue, this pool never grows beyond its 3 core
                        // threads, and the maximum of 100 is never reached.
                        ThreadPoolExecutor countPool = new ThreadPoolExecutor
                                (3, 100,
                                        0, TimeUnit.MILLISECONDS,
                                        new LinkedBlockingQueue());
                        main.getCountTask(mainActivity).executeOnExecutor(countPool);
                        // shutdown lets the submitted task finish and then lets the pool's threads
                        // end.
                        countPool.shutdown();
                    } else {
                        main.getCountTask(mainActivity).execute();
                    }
                }

                // The login check is started only while MyApplication.loginChecked is false.
                if (!MyApplication.loginChecked) {
                    main.setLoginCheckTask(mainActivity, new LoginCheckTask(mainActivity));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        ThreadPoolExecutor loginPool = new ThreadPoolExecutor
                                (3, 100,
                                        0, TimeUnit.MILLISECONDS,
                                        new LinkedBlockingQueue());
                        main.getLoginCheckTask(mainActivity).executeOnExecutor(loginPool);
                        loginPool.shutdown();
                    } else {
                        main.getLoginCheckTask(mainActivity).execute();
                    }
                }
            }
        }
        else
        {
            // With no footer items, the footer grid is hidden entirely.
            main.getFooterGrid(mainActivity).setVisibility(View.GONE);
        }

        // On the menu path the main background replaces the splash; the page path handled its own
        // views above.
        if(!mainMenu)
        {
            mainActivity.findViewById(R.id.mainlayout).setBackgroundResource(R.drawable.mainbg);
            mainActivity.findViewById(R.id.splash).setVisibility(View.GONE);
            mainActivity.findViewById(R.id.footerList).setVisibility(View.VISIBLE);
            mainActivity.findViewById(R.id.catall).setVisibility(View.VISIBLE);
        }
        main.setInitialized(true);
        main.setLoading(mainActivity, false);
    }
}
