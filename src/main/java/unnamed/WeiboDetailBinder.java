/*
 * Fills the detail page from a loaded DetailData when run, and must run on the UI thread because
 * it changes views. It first binds the main item's author, content, image or quoted item, counts
 * and tab buttons. It then attaches the comment or forward list chosen by the view's current
 * display mode, and finally wires the title, subtitle and share clicks. Every listener it creates
 * reads the view, activity and data through the binder's package-private fields, so they all act
 * on this same data.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.view.WeiboDetailPageView;

public final class WeiboDetailBinder implements Runnable {
	/**
	 * These fields are package-private so the listeners built below can reach the view, activity
	 * and data through the binder.
	 */
	final WeiboDetailPageView detailView;
	final BaseActivity activity;
	final DetailData detailData;
	public WeiboDetailBinder(WeiboDetailPageView detailView, DetailData detailData, BaseActivity activity){
		this.detailView = detailView;
		this.detailData = detailData;
		this.activity = activity;
	}
  @Override
  public void run()
  {
    // Null data leaves the page untouched.
    if (detailData != null)
    {
      // Without an item the header is skipped, but the list and the title, subtitle and share
      // clicks are still bound.
      if (detailData.item != null)
      {
        final CommentItem commentItem = detailData.item;
        if (commentItem.author != null)
        {
          // The author avatar is loaded as a 48 dp square, for example 96 px each side at density
          // 2.0.
          if (!commentItem.author.avatarUrl.equals(""))
          {
            int i = DisplayUtil.dip2px(activity, 48.0F);
            WeiboDetailPageView.getActivity(detailView).resourceLoader.loadImage(activity, ApiClient.getImageUrl(activity, commentItem.author.avatarUrl, i, i), WeiboDetailPageView.getAvatarView(detailView), WeiboDetailPageView.getActivity(detailView).iconBitmap, i, i, null, 0);
            // The avatar and the name each get their own NameClickListener for the main item.
            WeiboDetailPageView.getAvatarView(detailView).setOnClickListener(new NameClickListener(this, commentItem));
          }
          // An empty name leaves the name view's text as it was.
          if (!commentItem.author.name.equals(""))
          {
            WeiboDetailPageView.getNameView(detailView).setText(commentItem.author.name);
            WeiboDetailPageView.getNameView(detailView).setOnClickListener(new NameClickListener(this, commentItem));
          }
          if ((commentItem.segments != null) && (commentItem.segments.size() != 0))
            WeiboDetailPageView.renderContent(detailView, commentItem.segments, WeiboDetailPageView.getContentView(detailView));
        }
        // There are three header layouts. If the item has its own image, the top image is shown
        // and the placeholder hidden. With no image and no quote, both are hidden. Otherwise the
        // placeholder shows the quoted item. The image test comes first, so an item with both an
        // image and a quote shows only the image.
        if ((commentItem.image != null) && (!commentItem.image.url.equals("")))
        {
          WeiboDetailPageView.getTopImageView(detailView).setVisibility(View.VISIBLE);
          WeiboDetailPageView.getTopPlaceholder(detailView).setVisibility(View.GONE);
          int j = DisplayUtil.dip2px(activity, 150.0F);
          WeiboDetailPageView.getActivity(detailView).resourceLoader.loadImage(activity, ApiClient.getImageUrl(activity, commentItem.image.url, j, j), WeiboDetailPageView.getTopImageView(detailView), WeiboDetailPageView.getActivity(detailView).iconBitmap, j, j, null, 0);
          WeiboDetailPageView.getTopImageView(detailView).setOnClickListener(new ImagePreviewClickListener2(this, commentItem));
        }
        else if (commentItem.quoted == null)
        {
          WeiboDetailPageView.getTopPlaceholder(detailView).setVisibility(View.GONE);
          WeiboDetailPageView.getTopImageView(detailView).setVisibility(View.GONE);
        }
        else
        {
          WeiboDetailPageView.getTopPlaceholder(detailView).setVisibility(View.VISIBLE);
          WeiboDetailPageView.getTopImageView(detailView).setVisibility(View.GONE);
          if (commentItem.quoted != null)
          {
            final CommentItem quoted = commentItem.quoted;
            // The quoted item's author is used without a null check, so a quoted item must carry
            // one.
            if (!quoted.author.name.equals(""))
            {
              WeiboDetailPageView.getQuoteNameView(detailView).setVisibility(View.VISIBLE);
              WeiboDetailPageView.getQuoteNameView(detailView).setText(quoted.author.name);
              WeiboDetailPageView.getQuoteNameView(detailView).setOnClickListener(new NameClickListener(this, quoted));
            }
            else
            {
              WeiboDetailPageView.getQuoteNameView(detailView).setVisibility(View.GONE);
            }
            if ((quoted.segments != null) && (quoted.segments.size() != 0))
            {
              WeiboDetailPageView.getQuoteContentView(detailView).setVisibility(View.VISIBLE);
              WeiboDetailPageView.renderContent(detailView, quoted.segments, WeiboDetailPageView.getQuoteContentView(detailView));
            }
            else
            {
              WeiboDetailPageView.getQuoteContentView(detailView).setVisibility(View.GONE);
            }
            // Quoted images use the same 150 dp square as the top image and open through
            // CommentImageClickListener.
            if ((quoted.image != null) && (!quoted.image.url.equals("")))
            {
              WeiboDetailPageView.getQuoteImageView(detailView).setVisibility(View.VISIBLE);
              int k = DisplayUtil.dip2px(activity, 150.0F);
              WeiboDetailPageView.getActivity(detailView).resourceLoader.loadImage(activity, ApiClient.getImageUrl(activity, quoted.image.url, k, k), WeiboDetailPageView.getQuoteImageView(detailView), WeiboDetailPageView.getActivity(detailView).iconBitmap, k, k, null, 0);
              WeiboDetailPageView.getQuoteImageView(detailView).setOnClickListener(new CommentImageClickListener(this, quoted));
            }
            else
            {
              WeiboDetailPageView.getQuoteImageView(detailView).setVisibility(View.GONE);
            }
            // These counts are the quoted item's and follow the label directly, for example the
            // comment label then 12, with no ":" as on the tab buttons.
            WeiboDetailPageView.getCommentCountView(detailView).setText(WeiboDetailPageView.getActivity(detailView).getString(yxad.com.client2779769.R.string.comment)+quoted.commentCount);
            WeiboDetailPageView.getForwardCountView(detailView).setText(WeiboDetailPageView.getActivity(detailView).getString(yxad.com.client2779769.R.string.forward)+quoted.forwardCount);
          }
        }
        // An empty summary leaves the summary view's text as it was.
        if (!commentItem.summary.equals(""))
          WeiboDetailPageView.getSummaryView(detailView).setText(commentItem.summary);
        // Tab labels join the string resource, ":" and the count, for example the forward label,
        // ":" and 5.
        WeiboDetailPageView.getForwardButton(detailView).setText(WeiboDetailPageView.getActivity(detailView).getString(yxad.com.client2779769.R.string.forward)+":"+commentItem.forwardCount);
        WeiboDetailPageView.getForwardButton(detailView).setOnClickListener(new ForwardClickListener2(this));
        // The comment button is given the same active-tab colour that CommentShowRunnable uses.
        WeiboDetailPageView.getCommentButton(detailView).setTextColor(detailView.getResources().getColor(yxad.com.client2779769.R.color.listtitlecolor));
        WeiboDetailPageView.getCommentButton(detailView).setText(WeiboDetailPageView.getActivity(detailView).getString(yxad.com.client2779769.R.string.comment)+":"+commentItem.commentCount);
        WeiboDetailPageView.getCommentButton(detailView).setOnClickListener(new CommentClickListener2(this));
      }
      // The display mode is read from the view: 1 attaches the comment list, 2 the forward list,
      // and any other value leaves the list alone. Each run builds a new adapter, replacing any
      // cached AdapterA or AdapterB, and appends a see-more row when extras are present.
      switch (WeiboDetailPageView.getDisplayMode(detailView)){
      case 1:
          if ((detailData.commentList != null) && (detailData.commentList.items.size() > 0))
          {
            WeiboDetailPageView.setAdapterA(detailView,new CommentListAdapter(detailView, activity, detailData.commentList.items));
            if (detailData.commentList.extras != null)
              WeiboDetailPageView.getAdapterA(detailView).items.add(new SeeMoreItem(WeiboDetailPageView.getActivity(detailView).getString(yxad.com.client2779769.R.string.seemore)));
            WeiboDetailPageView.getListView(detailView).setAdapter(WeiboDetailPageView.getAdapterA(detailView));
            // This is called only after the adapter is attached, so it works on the new rows.
            detailView.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(detailView));
          }
      	break; 
      case 2:
          if ((detailData.forwardList != null) && (detailData.forwardList.items.size() > 0))
          {
            WeiboDetailPageView.setAdapterB(detailView,new CommentListAdapter(detailView, activity, detailData.forwardList.items));
            if (detailData.forwardList.extras != null)
            {
              WeiboDetailPageView.getAdapterB(detailView).items.add(new SeeMoreItem(WeiboDetailPageView.getActivity(detailView).getString(yxad.com.client2779769.R.string.seemore)));
              WeiboDetailPageView.renderMore(detailView, detailData.forwardList.extras);
            }
            WeiboDetailPageView.getListView(detailView).setAdapter(WeiboDetailPageView.getAdapterB(detailView));
            detailView.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(detailView));
          }
      	break;
      default:
      	break;
      }
      // The title and subtitle become clickable only when their info is present, while the share
      // button is wired on every run that has data.
      if (detailData.titleInfo != null)
        WeiboDetailPageView.getTitleView(detailView).setOnClickListener(new TitleClickListener(this));
      if (detailData.subtitleInfo != null)
        WeiboDetailPageView.getSubtitleView(detailView).setOnClickListener(new SubtitleClickListener(this));
      WeiboDetailPageView.getShareButton(detailView).setOnClickListener(new ShareClickListener4(this));
    }
  }
}
