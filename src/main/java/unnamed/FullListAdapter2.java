/*
 * Builds the rows of the full-style feed list shown by CListFullView. getItemView picks one of two
 * layouts for each FeedItem. Items whose detail has type 2 get the weibo layout, reused through a
 * WeiboViewHolder tag. Every other item gets a freshly inflated generic row with icon, thumbnail,
 * title, summary, date and action button. Listener objects created here receive this adapter, and
 * several of them read its package-visible activity and listView fields.
 */
package unnamed;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.R;
import yxad.com.client2779769.component.MyGridImageView;
import yxad.com.client2779769.view.CListFullView;

public final class FullListAdapter2 extends BaseListAdapter {
	/**
	 * Owning list view. Listeners use it to reach the view's feed list, loading state and load
	 * task.
	 */
	final CListFullView listView;
	BaseActivity activity;
	private LayoutInflater inflater;
	/**
	 * Holds the FeedItem entries shown by this adapter. ListViewUpdater assigns a new list here
	 * and then calls notifyDataSetChanged, so the field is not final.
	 */
	ArrayList items;

	/**
	 * Holds the views of the weibo row layout, stored as the row's tag, so a recycled convertView
	 * skips the findViewById lookups.
	 */
	private class WeiboViewHolder //建立一个私有的类ViewHolder
	{
		public ImageView picture;
		public ImageView avatar;
		public TextView name;
		public TextView createTime;
		public TextView content;
		public TextView commentNumber;
		public TextView forwardNumber;
		public RelativeLayout reTweet;
		public TextView reTweetName;
		public TextView reTweetContent;
		public ImageView reTweetPicture;
	}

	/**
	 * The same items list is passed to the base class and kept here. The inflater is taken from
	 * the activity's system service.
	 */
	FullListAdapter2(CListFullView listView, BaseActivity activity, DisplayMode mode,
			ArrayList items) {
		super(activity, mode, items);
		this.listView = listView;
		this.items = items;
		this.activity = activity;
		inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int position) {
		return this.items.get(position);
	}

	/**
	 * Ids are positions, so an item's id shifts when an earlier item is removed, as
	 * ActionClickListener2 does.
	 */
	public final long getItemId(int position) {
		return (long) position;
	}

	/**
	 * isHasOldView records whether the detail-specific path already produced a view. If it did
	 * not, the generic layout is inflated anew and convertView is discarded. A null item returns
	 * convertView unchanged. HeaderItem rows become load-more rows only while no load-more is
	 * running. Every other item gets a ContentClickListener on the whole row.
	 */
	@Override
	public final View getItemView(final int position, View convertView,
			ViewGroup parent) {
		boolean isHasOldView = false;
		final FeedItem item = (FeedItem) items.get(position);
		if (item == null)
			return convertView;
		// Only detail type 2 has its own layout. Other nonzero types fall through the empty
		// default and are rendered like items with no detail.
		if(item.detail != null && item.detail.type != 0)
		{
			switch(item.detail.type)
			{
			case 2:
				isHasOldView = true;
				WeiboViewHolder viewHolder = null;
				// A recycled view is reused only if its tag is a WeiboViewHolder. Generic rows
				// built below set no tag, so they cause a fresh weibo inflate.
				if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof WeiboViewHolder)) {
					viewHolder =  new WeiboViewHolder();
					convertView = inflater.inflate(R.layout.listitemfull_weibo, null);
					viewHolder.avatar = (ImageView)convertView.findViewById(R.id.Avatar);
					viewHolder.picture = (ImageView)convertView.findViewById(R.id.Picture);
					viewHolder.name = (TextView)convertView.findViewById(R.id.Name);
					viewHolder.createTime = (TextView)convertView.findViewById(R.id.CreateTime);
					viewHolder.content = (TextView)convertView.findViewById(R.id.Content);
					viewHolder.commentNumber = (TextView)convertView.findViewById(R.id.CommentNumber);
					viewHolder.forwardNumber = (TextView)convertView.findViewById(R.id.ForwardNumber);
					
					viewHolder.reTweet = (RelativeLayout)convertView.findViewById(R.id.reTweet);
					viewHolder.reTweetName = (TextView)convertView.findViewById(R.id.reTweetName);
					viewHolder.reTweetContent = (TextView)convertView.findViewById(R.id.reTweetContent);
					viewHolder.reTweetPicture = (ImageView)convertView.findViewById(R.id.reTweetPicture);
					convertView.setTag(viewHolder);
				}
				else
				{
					viewHolder = (WeiboViewHolder)convertView.getTag();
				}
				// An empty string hides the field, and other text is parsed as HTML. Because views
				// are recycled, each branch sets visibility explicitly so a value from the
				// previous item does not linger.
				if(!item.detail.weibo.name.equals(""))
				{
					viewHolder.name.setVisibility(View.VISIBLE);
					viewHolder.name.setText(Html.fromHtml(item.detail.weibo.name));
				}
				else
				{
					viewHolder.name.setVisibility(View.GONE);
				}	
				if(!item.detail.weibo.createTime.equals(""))
				{
					viewHolder.createTime.setVisibility(View.VISIBLE);
					viewHolder.createTime.setText(Html.fromHtml(item.detail.weibo.createTime));
				}
				else
				{
					viewHolder.createTime.setVisibility(View.GONE);
				}	
				if(!item.detail.weibo.content.equals(""))
				{
					viewHolder.content.setVisibility(View.VISIBLE);
					viewHolder.content.setText(Html.fromHtml(item.detail.weibo.content));
				}
				else
				{
					viewHolder.content.setVisibility(View.GONE);
				}		
				// The label string is concatenated with the count. For example, a commentCount of
				// 12 appends 12 to the comment label.
				viewHolder.commentNumber.setText(activity.getString(R.string.comment) + item.detail.weibo.commentCount);
				viewHolder.forwardNumber.setText(activity.getString(R.string.forward) + item.detail.weibo.forwardCount);
				
				if (!item.detail.weibo.avatar.equals(""))
				{
					viewHolder.avatar.setVisibility(View.VISIBLE);
					// The avatar is requested and loaded as a 32dp square converted to pixels,
					// with activity.icon32Bitmap passed to the loader.
					int width = DisplayUtil.dip2px(activity, 32);
					ImageLoader resourceLoader = activity.resourceLoader;
					String url = ApiClient.getImageUrl(activity
							, item.detail.weibo.avatar, width
							, width);
    				resourceLoader.loadImage(activity
    						, url
    						, viewHolder.avatar
    						, activity.icon32Bitmap
    						, width
    						, width
                            , null
                            , 0);
				}
				else
					viewHolder.avatar.setVisibility(View.GONE);
				// A retweet shows the nested block and hides the main picture. Otherwise the
				// nested block is hidden and the main picture is shown when present. So at most
				// one of the two pictures is visible.
				if(item.detail.weibo.retweet != null)
				{
					viewHolder.reTweet.setVisibility(View.VISIBLE);
					viewHolder.picture.setVisibility(View.GONE);
					viewHolder.reTweetName.setText("@" + item.detail.weibo.retweet.name + ":");
					viewHolder.reTweetContent.setText(item.detail.weibo.retweet.content);
					if (!item.detail.weibo.retweet.picture.equals(""))
					{
						viewHolder.reTweetPicture.setVisibility(View.VISIBLE);
						// Only the width is fixed here, at 150dp converted to pixels; 0 is passed
						// for the height.
						int width = DisplayUtil.dip2px(activity, 150);
						ImageLoader resourceLoader = activity.resourceLoader;
						String url = ApiClient.getImageUrl(activity
								, item.detail.weibo.retweet.picture, width
								, 0);
	    				resourceLoader.loadImage(activity
	    						, url
	    						, viewHolder.reTweetPicture
	    						, activity.iconBitmap
	    						, width
	    						, 0
	                            , null
	                            , 0);
	    				viewHolder.reTweetPicture.setClickable(true);
	    				viewHolder.reTweetPicture.setOnClickListener(new WeiboImageClickListener(this, item));
					}
					else
						viewHolder.reTweetPicture.setVisibility(View.GONE);
					
				}
				else
				{
					viewHolder.reTweet.setVisibility(View.GONE);
					
					if (!item.detail.weibo.picture.equals(""))
					{
						viewHolder.picture.setVisibility(View.VISIBLE);
						int width = DisplayUtil.dip2px(activity, 150);
						ImageLoader resourceLoader = activity.resourceLoader;
						String url = ApiClient.getImageUrl(activity
								, item.detail.weibo.picture, width
								, 0);
	    				resourceLoader.loadImage(activity
	    						, url
	    						, viewHolder.picture
	    						, activity.iconBitmap
	    						, width
	    						, 0
	                            , null
	                            , 0);
	    				viewHolder.picture.setClickable(true);
	    				viewHolder.picture.setOnClickListener(new WeiboPictureClickListener(this, item));
					}
					else
						viewHolder.picture.setVisibility(View.GONE);
				}
				
				break;
			default:
				
			}
			
			// Weibo rows get a press-highlight listener and a fixed listcolor1 background, unlike
			// the alternating colors of generic rows.
			if(isHasOldView)
			{
				convertView.setOnTouchListener(new PressTouchListener(this));
				convertView.setBackgroundColor(convertView.getResources().getColor(R.color.listcolor1));
			}
			
		}
		// Generic path, taken when there is no detail, when the detail type is 0, or when it is
		// anything other than 2.
		if(!isHasOldView)
		{
			ApiClient.log("微博列表 view new");
			convertView = inflater.inflate(R.layout.listitemfull, null);
			
			convertView.findViewById(R.id.loading).setVisibility(View.GONE);
			convertView.findViewById(R.id.listicon).setVisibility(View.VISIBLE);
			
			
			// The icon view is set to wrap content, and the image is requested and loaded with
			// width and height 0.
			if (!item.icon.equals("")) {
				ImageView iv = 
					(ImageView) convertView.findViewById(R.id.listicon);
				iv.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
				iv.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
				ImageLoader resourceLoader = activity.resourceLoader;
				String url = ApiClient.getImageUrl(activity
						, item.icon, 0
						, 0);
    			resourceLoader.loadImage(activity
    					, url
    					, iv
    					, activity.iconBitmap
    					, 0
                        , 0
                        , null
                        , 0);
			}
			
			// Thumbnails are requested at 90 by 90, a value not passed through dip2px. Tapping one
			// opens ImageViewerActivity.
			if (!item.image.equals("")
				) {
				MyGridImageView gv =  (MyGridImageView) convertView
				.findViewById(R.id.imgsmall);
				gv.setVisibility(View.VISIBLE);
				ImageLoader resourceLoader = activity.resourceLoader;
				String url = ApiClient.getImageUrl(activity
						, item.image, 90
						, 90);
    			resourceLoader.loadImage(activity
    					, url
    					, gv
    					, activity.iconBitmap
    					, 90
                        , 90
                        , null
                        , 0);
    			gv.setClickable(true);
				gv.setOnClickListener(new ImageClickListener(this, item));
			} 
			else
				convertView.findViewById(R.id.imgsmall).setVisibility(View.GONE);
			
			TextView tv = 
					(TextView) convertView.findViewById(R.id.title);
			tv.setVisibility(View.VISIBLE);
			tv.setText(Html.fromHtml(item.title));
			
			// Unlike title, icon and image, summary and addDate are allowed to be null.
			if (!(item.summary==null) && !item.summary.equals("")) 
			{
				TextView s = (TextView) convertView
					.findViewById(R.id.summary);
				
				s.setText(Html.fromHtml(item.summary));
				s.setVisibility(View.VISIBLE);
			}
			else
				convertView.findViewById(R.id.summary).setVisibility(View.GONE);
			
			if (!(item.addDate==null) && !item.addDate.equals("")) 
			{
				TextView ad = (TextView) convertView
					.findViewById(R.id.adddate);
				
				ad.setText(Html.fromHtml(item.addDate));
				ad.setVisibility(View.VISIBLE);
			}
			else
				convertView.findViewById(R.id.adddate).setVisibility(View.GONE);
			
			// Counts only visible actions: exactly 1 shows its title and runs it directly, 2 or
			// more opens the action menu, and 0 hides the button.
			int actionCount = 0;
			for(int i=0;i<item.actions.size();i++)
			{
				ActionItem ai = item.actions.get(i);
				if(!ai.hidden)
					actionCount += 1;
			}
			Button aButton = (Button) convertView
					.findViewById(R.id.actionbtn);
			
			if(actionCount >= 2)
			{
				aButton.setVisibility(View.VISIBLE);
				aButton.setOnClickListener(new MoreActionClickListener(this, item));
			}
			else if(actionCount == 1)
			{
				// Finds that single visible action again. Its title becomes the button label, and
				// clicking runs it through ActionClickListener2.
				for(int i=0;i<item.actions.size();i++)
				{
					
					ActionItem ai = item.actions.get(i);
					if(!ai.hidden)
					{
						aButton.setVisibility(View.VISIBLE);
						aButton.setText(ai.title);
						final ActionItem action = item.actions.get(i);
						aButton.setOnClickListener(new ActionClickListener2(this, action, item));
						break;
					}
				}
			}
			else
				aButton.setVisibility(View.GONE);
	    	
			
			// The position is captured so the touch listener restores the same color on release.
			// Odd positions use listcolor1 and even ones listcolor2, so row 3 gets listcolor1.
			convertView.setOnTouchListener(new ItemTouchListener5(this, position));
    		
    		if (position%2 == 1) {  
    			convertView.setBackgroundColor(convertView.getResources().getColor(R.color.listcolor1));
            }  
            else {  
            	convertView.setBackgroundColor(convertView.getResources().getColor(R.color.listcolor2));  
            }
		}
		
		// Header rows reuse the generic views: the icon is cleared to a transparent drawable, only
		// the title stays visible and a click starts a load-more. While a load-more is running, no
		// click listener is set here.
		if (item instanceof HeaderItem)
		{
			if(!CListFullView.isLoadingMore(listView))
			{
				ImageView iv = 
					(ImageView) convertView.findViewById(R.id.listicon);
				iv.setImageResource(R.drawable.transparent);
				
				TextView tv = 
						(TextView) convertView.findViewById(R.id.title);
				tv.setVisibility(View.VISIBLE);
				tv.setText(Html.fromHtml(item.title));
				convertView.findViewById(R.id.summary).setVisibility(View.GONE);
	    		convertView.setOnClickListener(new LoadMoreClickListener(this));
    		}
		}
		else
		{
			// Regular items open their content through ContentClickListener when the row is
			// tapped.
			convertView.setClickable(true);
			convertView.setOnClickListener(new ContentClickListener(this.activity, item));
		}
		return convertView;
	}

}
