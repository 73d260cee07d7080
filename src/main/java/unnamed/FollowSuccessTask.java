/*
 * Restyles a follow button after a successful follow: it sets the item's first action type to 264,
 * shows a confirmation toast and switches the icon, text, text color and background to the
 * followed look. It changes views, so it has to run on the UI thread.
 */
package unnamed;

import android.widget.Toast;

import yxad.com.client2779769.R;

final class FollowSuccessTask implements Runnable {
	private FollowTask holder;
	
	FollowSuccessTask(FollowTask holder) {
		this.holder = holder;
	}

	public void run() {
		this.holder.owner.data.actions.get(0).actionType = 264;
		
		Toast.makeText(this.holder.owner.adapter.context,
				this.holder.owner.adapter.context.getResources().getString(R.string.following_ok), Toast.LENGTH_SHORT)
				.show();

		this.holder.owner.views.followIcon.setImageResource(R.drawable.icon_unfollow);
		this.holder.owner.views.followText.setText(this.holder.owner.adapter.context.getResources().getString(R.string.followed));
		this.holder.owner.views.followText.setTextColor(this.holder.owner.adapter.context.getResources().getColor(R.color.listsummarycolor));
		this.holder.owner.views.followButton.setBackgroundDrawable(this.holder.owner.adapter.context.getResources().getDrawable(R.drawable.bg_button_shopbasecolor));

	}

}
