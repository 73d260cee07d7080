/*
 * Binds the file browser rows: items holds each row's text, FileListActivity.getPaths holds the
 * path at the same position, and row 0 is the up-one-level row. Each bound row gets fresh touch
 * and click listeners carrying its position, so a recycled view reports the position it now shows.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import yxad.com.client2779769.FileListActivity;
import yxad.com.client2779769.R;

/**
 * 文件列表适配器
 */
public final class FileListAdapter extends BaseAdapter {
	/**
	 * Read by ItemClickListener to reach the activity's paths and its directory display.
	 */
	final FileListActivity act;

	private int layoutId;
	private ArrayList items;
	private LayoutInflater layoutInflater;

	public FileListAdapter(FileListActivity act, Context context, ArrayList items) {
		this.act = act;
		this.items = items;
		layoutId = R.layout.listitem;
		layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup viewGroup) {
		int layoutId2 = layoutId;

		// Views are reused, so the icon, title and summary visibility are set on every path below;
		// no state from a former row remains.
		if (convertView == null) {
			convertView = layoutInflater.inflate(layoutId2, viewGroup, false);
		}

		String itemText = (String) items.get(position);
		// A null item returns the view untouched, with no listeners bound.
		if (itemText != null) {
			// Odd positions use listcolor1 and even ones listcolor2, the same colours
			// ItemTouchListener restores after a press.
			if (position % 2 == 1) {
				convertView.setBackgroundColor(convertView.getResources().getColor(R.color.listcolor1));
			} else {
				convertView.setBackgroundColor(convertView.getResources().getColor(R.color.listcolor2));
			}
			convertView.setOnTouchListener(new ItemTouchListener(this, position));

			final TextView title = (TextView) convertView.findViewById(R.id.title);
			title.setVisibility(View.VISIBLE);
			if (position > 0) {
				final File file = new File((String) FileListActivity.getPaths(act).get(position));
				if (file.isDirectory()) {
					((ImageView) convertView.findViewById(R.id.listicon)).setImageDrawable(convertView.getResources().getDrawable(R.drawable.icon_dir));
					convertView.findViewById(R.id.summary).setVisibility(View.GONE);
				} else {
					((ImageView) convertView.findViewById(R.id.listicon)).setImageDrawable(convertView.getResources().getDrawable(R.drawable.icon_file));
					final TextView summary = (TextView) convertView.findViewById(R.id.summary);
					// The summary shows the modification time as year-month-day hour:minute,
					// followed by the size.
					final Date lastModDate = new Date(file.lastModified());
					final Calendar cal = Calendar.getInstance();
					cal.setTime(lastModDate);
					// Calendar.MONTH is zero-based
					final String date = String.format("%1$4d-%2$02d-%3$02d %4$02d:%5$02d",
								cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1,
								cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.HOUR_OF_DAY),
								cal.get(Calendar.MINUTE));
					final long fileSize = file.length();
					String fileSizeStr = "";
					// Sizes are truncated: 512 shows as 512字节, 1536 as 1KB, and 5,000,000 as 4MB.
					if (fileSize < 1024) {
						fileSizeStr = String.format("%d" + "字节", fileSize);
					} else if (fileSize >= 1024 && fileSize < 1024 * 1024) {
						fileSizeStr = String.format("%dKB", fileSize / 1024);
					} else if (fileSize >= 1024 * 1024) {
						fileSizeStr = String.format("%dMB", fileSize / 1024 / 1024);
					}
					summary.setText(date + "    " + fileSizeStr);
					summary.setVisibility(View.VISIBLE);
				}
				title.setText(file.getName());
			} else {
				((ImageView) convertView.findViewById(R.id.listicon)).setImageDrawable(convertView.getResources().getDrawable(R.drawable.icon_dirback));
				title.setText(R.string.prev);
				convertView.findViewById(R.id.summary).setVisibility(View.GONE);
			}

			title.setMinLines(2);
			convertView.findViewById(R.id.actionitems).setVisibility(View.GONE);

			convertView.setOnClickListener(new ItemClickListener(this, position));
		}
		return convertView;
	}
	
}
