/*
 * Feeds CommentItem rows to the detail page's list view, for both the comment list and the forward
 * list. A row with empty text is drawn as an entry with avatar, name and rendered content, and
 * recycled views are reused through a CommentForwardHolder tag. A SeeMoreItem becomes a single
 * label row that starts a reload when clicked. The adapter reads the list that was passed in, so a
 * row the caller appends to it later is counted too.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.view.WeiboDetailPageView;

public final class CommentListAdapter extends BaseAdapter {
	final WeiboDetailPageView detailView;
	BaseActivity activity;
	private LayoutInflater inflater;
	/**
	 * Shared with the creator, which appends a SeeMoreItem to it after construction; the
	 * constructor stores the reference and does not copy it.
	 */
	ArrayList items;

	public CommentListAdapter(WeiboDetailPageView detailView,
			BaseActivity activity, ArrayList items) {
		this.detailView = detailView;
		this.activity = activity;
		// "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
		this.inflater = ((LayoutInflater) this.activity
				.getSystemService("layout_inflater"));
		this.items = items;
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// All rows report id 0, so ids cannot tell rows apart.
		return 0L;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// Empty text marks an entry row. Among rows with text, only a SeeMoreItem is drawn, and
		// its text becomes the label.
		CommentItem info = (CommentItem) this.items.get(position);
		if (info != null) {
			if (info.text.equals("")) {
				CommentForwardHolder holder;
				// A recycled view is reused only if it carries a CommentForwardHolder tag. See-more
				// rows set no tag, so they are never reused as comment rows.
				if ((convertView == null) || (convertView.getTag() == null)
						|| (!(convertView.getTag() instanceof CommentForwardHolder))) {
					holder = new CommentForwardHolder(this);
					convertView = this.inflater.inflate(
							yxad.com.client2779769.R.layout.detail_weibo_commentforward_item, null);
					holder.avatar = ((ImageView) convertView
							.findViewById(yxad.com.client2779769.R.id.avatar));
					holder.name = ((TextView) convertView
							.findViewById(yxad.com.client2779769.R.id.name));
					holder.content = ((TextView) convertView
							.findViewById(yxad.com.client2779769.R.id.content));
					convertView.findViewById(yxad.com.client2779769.R.id.more)
							.setVisibility(View.GONE);
					convertView.setTag(holder);
				} else {
					holder = (CommentForwardHolder) convertView.getTag();
				}
				
				if(!info.author.smallAvatarUrl.equals("")) {
					holder.avatar.setVisibility(View.VISIBLE);
					// The avatar is requested as a 32 dp square, for example 64 px each side at
					// density 2.0.
					int size = DisplayUtil.dip2px(activity, 32f);
					activity.resourceLoader.loadImage(activity,
							ApiClient.getImageUrl(activity, info.author.smallAvatarUrl, size, size), 
							holder.avatar, activity.iconBitmap, size, size, null, 0);
					// Listeners are set on every bind, so a recycled row that stays visible never
					// keeps the previous item's click target.
					holder.avatar.setOnClickListener(new CommentNameClickListener(this, info));
				} else {
					holder.avatar.setVisibility(View.GONE);
				}
				
				if (!info.author.name.equals("")) {
					holder.name.setVisibility(View.VISIBLE);
					holder.name.setText(info.author.name);
					holder.name.setOnClickListener(new CommentNameClickListener(this, info));
				} else {
					holder.name.setVisibility(View.GONE);
				}

				// Visibility is set in both branches because a recycled row may still carry the
				// previous item's state.
				if ((info.segments == null) || (info.segments.size() == 0)) {
					holder.content.setVisibility(View.GONE);
				} else {
					holder.content.setVisibility(View.VISIBLE);
					WeiboDetailPageView.renderContent(detailView, info.segments, holder.content);
				}
			} else if (info instanceof SeeMoreItem) {
				// A see-more row is inflated fresh each time instead of reusing convertView.
				convertView = this.inflater.inflate(
						yxad.com.client2779769.R.layout.detail_weibo_commentforward_item, null);
				TextView more = (TextView)convertView
						.findViewById(yxad.com.client2779769.R.id.more);
				more.setTextColor(detailView.getResources().getColor(
						yxad.com.client2779769.R.color.listsummarycolor));
				more.setVisibility(View.VISIBLE);
				convertView.findViewById(yxad.com.client2779769.R.id.avatar)
						.setVisibility(View.GONE);
				convertView.findViewById(yxad.com.client2779769.R.id.name).setVisibility(
						View.GONE);
				convertView.findViewById(yxad.com.client2779769.R.id.content)
						.setVisibility(View.GONE);
				more.setText(info.text);
				convertView.setOnClickListener(new LoadMoreClickListener2(this));
			}
		}
		return convertView;
	}
}
