/*
 * Builds the rows of a menu bar from ActionItems, reusing each row through a MenuViewHolder kept
 * in the view tag. Menu ids 100, 101, 102 and 105 give home, option, refresh and save-image rows
 * with built-in icons and listeners. Other items take a built-in icon chosen from their action
 * type and title, or else a remote icon loaded at 64x64, and run their own action when tapped. The
 * row listeners hold this adapter and reach back through it to the activity and the bar.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.BaseMenuBar;

public final class MenuBarAdapter extends BaseAdapter {
	private ArrayList items;
	private LayoutInflater inflater;
	/**
	 * Package-visible so that the row listeners can reach it. The home listener starts its intent
	 * from this activity.
	 */
	Activity activity;
	String title;

	/**
	 * The home listener hides this bar before leaving. Labels for the reserved rows come from its
	 * resources.
	 */
	final BaseMenuBar menuBar;

	public MenuBarAdapter(BaseMenuBar menuBar, Activity activity, ArrayList items,
			String title) {
		this.menuBar = menuBar;
		this.activity = activity;
		this.items = items;
		this.title = title;
		this.inflater = (LayoutInflater) activity
				.getSystemService("layout_inflater");
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int position) {
		return this.items.get(position);
	}

	public final long getItemId(int position) {
		return (long) position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		int iconRes = 0;
		final ActionItem item = (ActionItem) this.items.get(position);
		MenuViewHolder holder;
		// A null item skips all binding, and convertView is returned exactly as it was passed,
		// which may be null.
		if (item != null) {
			if (convertView != null && convertView.getTag() != null
					&& convertView.getTag() instanceof MenuViewHolder) {
				holder = (MenuViewHolder) convertView.getTag();
			} else {
				holder = new MenuViewHolder(this);
				convertView = this.inflater.inflate(R.layout.menubar_item, null);
				holder.icon = (ImageView) convertView.findViewById(R.id.icon);
				holder.name = (TextView) convertView.findViewById(R.id.name);
				convertView.setTag(holder);
			}

			// Ids 100, 101, 102 and 105 use a fixed icon, label and listener. Any other id is
			// built from the item's own data. A recycled row's remote picture is cleared first.
			holder.icon.setImageDrawable(null);
			switch (item.menuId) {
			case 100:
				holder.icon.setBackgroundResource(R.drawable.button_icon_home);
				holder.name.setText(this.menuBar.getResources().getString(
						R.string.backhome));
				convertView.setOnClickListener(new BackHomeClickListener2(this));
				break;
			case 101:
				holder.icon.setBackgroundResource(R.drawable.button_icon_option);
				holder.name.setText(this.menuBar.getResources().getString(
						R.string.option));
				convertView.setOnClickListener(new OptionClickListener(this));
				break;
			case 102:
				holder.icon.setBackgroundResource(R.drawable.button_icon_refresh);
				holder.name.setText(this.menuBar.getResources().getString(
						R.string.refresh));
				convertView.setOnClickListener(new RefreshClickListener(this));
				break;
			case 105:
				holder.icon.setBackgroundResource(R.drawable.button_icon_save);
				holder.name.setText(this.menuBar.getResources().getString(
						R.string.downloadimage));
				convertView.setOnClickListener(new SaveImageClickListener(this));
				break;
			default:
				iconRes = mapToMenuBarButtonIcon2(item);
				// Cleared first so that a recycled row does not keep the built-in icon of its
				// earlier item.
				holder.icon.setBackgroundResource(0);
				if (iconRes != 0) {
					holder.icon.setBackgroundResource(iconRes);
				} else if (!item.iconUrl.equals("")) {
					// The URL is rewritten in the item itself. A later bind of the same item finds
					// no 32x32 segment and loads the same 64x64 address again.
					item.iconUrl = item.iconUrl.replace("32x32", "64x64");
					BaseMenuBar.getImageLoader(this.menuBar).loadImage(this.activity,
							item.iconUrl, holder.icon, null, 128, 128, null, 0);
				}

				// An empty title clears the label.
				if (!item.title.equals("")) {
					holder.name.setText(item.title);
				} else {
					holder.name.setText("");
				}

				convertView.setOnClickListener(new MenuItemClickListener(this, item));
				break;
			}
		}

		return convertView;
	}

	// Picks a built-in icon from the action type and title; 0 if none fits.
	private int mapToMenuBarButtonIcon2(ActionItem item) {
		int iconRes = 0;

		int targetType;
		try {
			Context context = this.activity;
			targetType = item.showType;
			int actionType = item.actionType;
			String itemTitle = item.title;
			// Tests run in order, and the first match wins. For example, a type 500 title
			// containing the reply string gets the reply icon only if it contains neither the
			// share2wb nor the share string, nor reply2all, which is tested before reply.
			if (actionType == 401) {
				iconRes = R.drawable.button_icon_dz;
			} else if (targetType == 5 && actionType == 1
					&& itemTitle.indexOf(context.getString(R.string.annex)) != -1) {
				iconRes = R.drawable.button_icon_attach;
			} else if (actionType == 500
					&& itemTitle.indexOf(context.getString(R.string.share2wb)) != -1) {
				iconRes = R.drawable.button_icon_twitter;
			} else if (actionType == 500
					&& itemTitle.indexOf(context.getString(R.string.share)) != -1) {
				iconRes = R.drawable.button_icon_fenxiang;
			} else if (actionType == 800) {
				iconRes = R.drawable.button_icon_fav;
			} else if (actionType == 500
					&& itemTitle.indexOf(context.getString(R.string.reply2all)) != -1) {
				iconRes = R.drawable.button_icon_replyall;
			} else if (actionType == 500
					&& itemTitle.indexOf(context.getString(R.string.reply)) != -1) {
				iconRes = R.drawable.button_icon_reply;
			} else if (actionType == 500
					&& itemTitle.indexOf(context.getString(R.string.forwarding)) != -1) {
				iconRes = R.drawable.button_icon_fw;
			} else if (itemTitle.indexOf(context.getString(R.string.buy)) == -1
					&& itemTitle.indexOf(context.getString(R.string.offered)) == -1) {
				if (itemTitle.indexOf(context.getString(R.string.evaluate)) != -1) {
					iconRes = R.drawable.button_icon_pingjia;
				} else if (itemTitle.indexOf(context.getString(R.string.wang)) != -1) {
					iconRes = R.drawable.button_icon_wangwang;
				} else if (itemTitle.indexOf(context.getString(R.string.shop)) != -1) {
					iconRes = R.drawable.button_icon_view;
				} else if (actionType == 500) {
					iconRes = R.drawable.button_icon_write;
				}
			} else {
				iconRes = R.drawable.button_icon_buy;
			}
		} catch (Exception e) {
			;
		}

		return iconRes;
	}

}
