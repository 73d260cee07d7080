/*
 * Binds Comment objects to rows of the comment list screen and wires each row's controls to
 * listeners. getItemView reuses a row's CommentViewHolder from the view tag or inflates a new row,
 * then shows or hides each field from the comment's data and the list's action type. The listeners
 * it attaches start the mention, delete, approve and avatar flows, and they read back through this
 * adapter's activity, view and comments fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.R;
import yxad.com.client2779769.component.LayoutImageView;
import yxad.com.client2779769.view.WeShopCommentListView;

public final class CommentAdapter extends BaseListAdapter
{
	/**
	 * Shared with the listeners: MentionClickListener reads reply ids from it by stored position,
	 * so its order must match the rows.
	 */
	ArrayList comments;
	BaseActivity activity;
	final WeShopCommentListView view;
	private LayoutInflater inflater;
	private int avatarSize;
	
	
	public CommentAdapter(WeShopCommentListView view, BaseActivity activity, DisplayMode dm, ArrayList comments)
	{
		super(activity, dm, comments);
		this.view = view;
		this.activity = activity;
		inflater = LayoutInflater.from(activity);
		this.comments = comments;
		// 40 dp in pixels, used as both requested width and height of each avatar image.
		avatarSize = DisplayUtil.dip2px(activity, 40.0F);
	}

	public final int getCount() 
	{
		return comments.size();
	}

	public final Object getItem(int position) 
	{
		return comments.get(position);
	}

	public final long getItemId(int position) 
	{
		return position;
	}

	@Override
	public final View getItemView(int position, View convertView, ViewGroup parent) 
	{
		// Rows whose comment or avatar URL is null get no binding; convertView is returned as
		// given.
		Comment comment = (Comment) comments.get(position);
		if(comment != null && comment.avatarUrl != null )
		{
			CommentViewHolder holder;
			// A recycled row is reused only if it carries a holder tag; otherwise a fresh row is
			// inflated and its holder stored as the tag.
			if(convertView != null && convertView.getTag() != null) 
			{
				holder = (CommentViewHolder) convertView.getTag();
			}
			else 
			{
				convertView = inflater.inflate(R.layout.shop_detailpage_comment_item, null);
				holder = new CommentViewHolder(view);
				holder.avatar = (ImageView) convertView.findViewById(R.id.avatar);
				holder.nameText = (TextView) convertView.findViewById(R.id.name);
				holder.badge = (ImageView) convertView.findViewById(R.id.info);
				holder.contentText = (TextView) convertView.findViewById(R.id.content);
				holder.timeText = (TextView) convertView.findViewById(R.id.date);
				holder.likeIcon = (ImageView) convertView.findViewById(R.id.menu);
				holder.likeCount = (TextView) convertView.findViewById(R.id.btnDelete);
				holder.photoView = (LayoutImageView)convertView.findViewById(R.id.image_view);
				holder.replyText = (TextView) convertView.findViewById(R.id.approvalCount);
				holder.photoContainer = (LinearLayout)convertView.findViewById(R.id.approval);
				
				convertView.setTag(holder);
			}
			// Action type 222 shows the approval container with its count and hides the mention
			// icon; any other type does the reverse.
			if(WeShopCommentListView.getActionItem(this.view).actionType == 222)
			{
				holder.photoContainer.setVisibility(View.VISIBLE);
				holder.likeIcon.setVisibility(View.GONE);
				holder.replyText.setText(activity.getResources().getString(R.string.approval)+" "+comment.approvalCount);
			}
			else
			{
				holder.likeIcon.setVisibility(View.VISIBLE);
				holder.photoContainer.setVisibility(View.GONE);
			}
			// Each field below sets visibility in both branches, because a recycled row may still
			// show the previous comment's state.
			if(comment .images != null && comment.images.size() > 0 )
			{
				holder.photoView.setVisibility(View.VISIBLE);
				holder.photoView.setImageResource(activity, comment.images);
			}else
			{
				holder.photoView.setVisibility(View.GONE);
			}
			// An empty avatar URL hides the avatar; otherwise the image is requested at avatarSize
			// square, passing the activity's iconBitmap.
			if(!comment.avatarUrl.equals("")) 
			{
				holder.avatar.setVisibility(View.VISIBLE);
		    	activity.resourceLoader.loadImage(activity,ApiClient.getImageUrl(activity, comment.avatarUrl, avatarSize, avatarSize), holder.avatar, activity.iconBitmap, avatarSize, avatarSize, null, 0); 
			}
			else 
			{
				holder.avatar.setVisibility(View.GONE);
			}

			if(!comment.userName.equals(""))
			{
				holder.nameText.setVisibility(View.VISIBLE);
				holder.nameText.setText(comment.userName);
			}
			else 
			{
				holder.nameText.setVisibility(View.GONE);
			}

			// userType 0 hides the badge, 1 shows icon_shoper and any other value icon_buyer.
			if(comment.userType != 0) 
			{
				holder.badge.setVisibility(View.VISIBLE);
				if(comment.userType == 1)
				{
					holder.badge.setImageResource(R.drawable.icon_shoper);
				}
				else 
				{
					holder.badge.setImageResource(R.drawable.icon_buyer);
				}
			}
			else 
			{
				holder.badge.setVisibility(View.GONE);
			}

			if(!comment.content.equals(""))
			{
				holder.contentText.setVisibility(View.VISIBLE);
				holder.contentText.setText(comment.content);
			}
			else 
			{
				holder.contentText.setVisibility(View.GONE);
			}

			if(!comment.date.equals("")) 
			{
				holder.timeText.setVisibility(View.VISIBLE);
				holder.timeText.setText(comment.date);
			}
			else 
			{
				holder.timeText.setVisibility(View.GONE);
			}
			
			if(comment.deletable) 
			{
				holder.likeCount.setVisibility(View.VISIBLE);
				holder.likeCount.setOnClickListener(new CommentDeleteListener(this, comment, position));
			}
			else 
			{
				holder.likeCount.setVisibility(View.GONE);
			}
			// Listeners are rebuilt on every bind so they capture this row's current comment and
			// position rather than those of the row's earlier use.
			holder.likeIcon.setOnClickListener(new MentionClickListener(this, comment, position));
			holder.photoContainer.setOnClickListener(new ApproveClickListener(this, comment, holder));
			holder.avatar.setOnClickListener(new AvatarClickListener(this, comment));				
		}
		return convertView;
	}
}
