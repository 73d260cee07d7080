/*
 * Loads one page of shop search results on a worker thread and hands the outcome to the home
 * view's handler. It builds the request URL from the shop query, category, tag, keywords and
 * current page, merges the returned items into the home view's item list, and updates the paging
 * state before posting SearchSuccessTask, SearchFailureTask or SearchErrorTask.
 */
package unnamed;

import java.net.URLEncoder;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.view.WeShopShopHomeView;

public final class SearchRequestTask implements Runnable {
    final WeShopShopHomeView homeView;
    private long categoryId = 0L;
    private String keywords = "";
    private String tag = "";

    public SearchRequestTask(WeShopShopHomeView homeView, long categoryId, String tag, String keywords) {
        this.homeView = homeView;
        this.categoryId = categoryId;
        this.tag = tag;
        this.keywords = keywords;
    }

    @Override
    public final void run() {
        try {
            BaseActivity activity = WeShopShopHomeView.getActivity(homeView);
            String shopInfoQuery = WeShopShopHomeView.getShopInfo(homeView).query;
            long cid = categoryId;
            String tagValue = tag;
            String keywordsValue = keywords;
            int currentPageValue = WeShopShopHomeView.getCurrentPage(homeView);
            // Page size is fixed at 20; only the keywords are URL-encoded, so "red shoe" is sent
            // as "red+shoe" while the tag goes in as given.
            String url = UrlConfig.getBaseUrl(activity, "") + "/weshop/shop/WsSearchItems." + UrlConfig.extension + "?" + shopInfoQuery + "&cid=" + cid + "&tag=" + tagValue + "&keywords=" + URLEncoder.encode(keywordsValue) + "&CurrentPage=" + currentPageValue + "&PageSize=" + 20 + UrlConfig.getCommonParams(activity);
            SearchResponse response = new SearchResponse(HttpHelper.fetchJsonCached(activity, url, 0,true,false));
            if (response.status.success) {
                WeShopShopHomeView.getItems(homeView).addAll(response.items);
                // When loading more, the page is computed from all accumulated items; for a fresh
                // search, from this response's items alone.
                if (WeShopShopHomeView.isLoadingMore(homeView)) {
                    WeShopShopHomeView.setCurrentPage(homeView,WeShopShopHomeView.computePage(homeView, WeShopShopHomeView.getItems(homeView)));
                    WeShopShopHomeView.setLoadingMore(homeView, false);
                } else {
                    WeShopShopHomeView.setCurrentPage(homeView,WeShopShopHomeView.computePage(homeView, response.items));
                }
                // Example: pageIndex 2 of pageCount 5 leaves more pages; 5 of 5 does not.
                WeShopShopHomeView.setHasMore(homeView, response.pageInfo.pageIndex < response.pageInfo.pageCount);
                WeShopShopHomeView.setTotalPages(homeView, response.pageInfo.pageCount);
                // The list view's noMoreData flag follows whether the current page has reached the
                // total.
                if(WeShopShopHomeView.getCurrentPage(homeView) == WeShopShopHomeView.getTotalPages(homeView)){
                    WeShopShopHomeView.getResultListView(homeView).noMoreData = true;
                } else {
                    WeShopShopHomeView.getResultListView(homeView).noMoreData = false;
                }
                WeShopShopHomeView.setLoadingMore(homeView, false);
                // Paging state is written on this thread before the UI task is posted.
                WeShopShopHomeView.getHandler(homeView).post(new SearchSuccessTask(this));
            }else{
                WeShopShopHomeView.getHandler(homeView).post(new SearchFailureTask(this, response));
            }
        } catch (Exception ex) {
            WeShopShopHomeView.getHandler(homeView).post(new SearchErrorTask(this));
            ex.printStackTrace();
        }
    }
}
