/*
 * Reverses the follow look after a successful unfollow: it sets the item's first action type to
 * 263, shows a toast and puts back the add-follow icon, text, white text color and button
 * background. It changes views, so it has to run on the UI thread.
 */
package unnamed;

import android.widget.Toast;

import yxad.com.client2779769.R;

final class UnfollowSuccessTask implements Runnable {
	private UnfollowTask holder;
	
	UnfollowSuccessTask(UnfollowTask holder) {
		this.holder = holder;
	}

	public void run() {
		this.holder.owner.data.actions.get(0).actionType = 263;

		
		Toast.makeText(this.holder.owner.adapter.listView.getContext(),
				this.holder.owner.adapter.context.getResources().getString(R.string.unfollowing_ok), Toast.LENGTH_SHORT).show();
		
		this.holder.owner.views.followIcon.setImageResource(R.drawable.icon_add_follow);

		this.holder.owner.views.followText.setText(this.holder.owner.adapter.context.getResources().getString(R.string.following)+"TA");
		this.holder.owner.views.followText.setTextColor(this.holder.owner.adapter.context.getResources().getColor(android.R.color.white));
		this.holder.owner.views.followButton.setBackgroundDrawable(this.holder.owner.adapter.context.getResources()
				.getDrawable(R.drawable.bg_button_shopbule));
		
	}

}
