/*
 * Binds OptionItem rows for the options screen. Each row shows a label and a menu icon, and its
 * item id (the item's count field) picks the click listener that runs when the row is tapped.
 * Every bound row also gets an ItemTouchListener2 for its position, so its background matches its
 * place in the rounded list. The activity and items fields are package-visible because the
 * listeners reach the activity through this adapter.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import yxad.com.client2779769.OptionListActivity;
import yxad.com.client2779769.R;

public final class OptionListAdapter extends BaseAdapter {
	
	final OptionListActivity activity;
	
	ArrayList items = new ArrayList();
	 private LayoutInflater inflater;
	public OptionListAdapter(OptionListActivity activity, Context context, ArrayList items) {
		super();
		this.activity = activity;
		this.items = items;
		
		inflater = (LayoutInflater) context
		.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
	}
	@Override
	public final int getCount() {
		return this.items.size();
	}
	
	@Override
	public final Object getItem(int arg0) {
		return items.get(arg0);
	}

	
	
	@Override
	public final long getItemId(int arg0) {
		// The count field doubles as the row id that getView switches on; for example, count 5
		// makes the row open the About dialog.
		return ((OptionItem)items.get(arg0)).count;
	}

	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		OptionItem item = (OptionItem)items.get(position);
		if (item != null )
		{
			
			ItemHolder holder;
			// A recycled view is reused only if it carries a holder tag; otherwise a new row is
			// inflated and tagged.
			if (convertView == null || convertView.getTag() == null)
			{
				holder = new ItemHolder(this);
				convertView = inflater.inflate(R.layout.option_item, null);
				
				holder.text = (TextView)convertView.findViewById(R.id.text);
				holder.image = (ImageView)convertView.findViewById(R.id.image);
				convertView.setTag(holder);
				
			}
			else
			{
				holder =  (ItemHolder)convertView.getTag();
			}
			
			
			holder.text.setText(item.label);
			// opened from the user info page: every icon after the first skips icon_menu1
			if(activity.isFromUserInfo) {
				// Only positions 0 to 5 get an image in this branch; for example, position 3 loads
				// icon_menu4.
				switch (position) {
				case 0: holder.image.setImageResource(DisplayUtil.getDrawableId(activity,"icon_menu" + position));break;
				case 1: holder.image.setImageResource(DisplayUtil.getDrawableId(activity,"icon_menu" + (position+1)));break;
				case 2: holder.image.setImageResource(DisplayUtil.getDrawableId(activity,"icon_menu" + (position+1)));break;
				case 3: holder.image.setImageResource(DisplayUtil.getDrawableId(activity,"icon_menu" + (position+1)));break;
				case 4: holder.image.setImageResource(DisplayUtil.getDrawableId(activity,"icon_menu" + (position+1)));break;
				case 5: holder.image.setImageResource(DisplayUtil.getDrawableId(activity,"icon_menu" + (position+1)));break;
				}
			} else {
				// Here the index is the position itself, so position 3 loads icon_menu3.
				holder.image.setImageResource(DisplayUtil.getDrawableId(activity,"icon_menu"+position));
			}
			
			// Listeners are set on every bind because a recycled view may still hold the listener
			// of another row.
			switch ((int)getItemId(position)) {
			
			case 1:
				convertView.setOnClickListener(new OpenMainListener(this));

				break;
				
			case 2://跳转到设置页
				convertView.setOnClickListener(new OpenSettingsListener(this));
				break;
			case 3://检查更新
				convertView.setOnClickListener(new UpdateCheckClickListener(this));
				break;
			case 4://分享
				convertView.setOnClickListener(new ShareClickListener(this));
				
				break;
			case 5://关于
				convertView.setOnClickListener(new AboutClickListener(this));
				
				break;
			case 6:
				// Id 6 opens the options page through OptionClickListener.
				convertView.setOnClickListener(new OptionClickListener(this));
			break;
			case 7://退出登录
				convertView.setOnClickListener(new LogoutConfirmListener(this));
				break;
			}
			// A new touch listener on each bind keeps the position current for the background
			// choice.
			convertView.setOnTouchListener(new ItemTouchListener2(this,position));
			activity.listView.setBackgroundResource(R.drawable.roundliview_bg);
		}	
		return convertView;
	}

}
