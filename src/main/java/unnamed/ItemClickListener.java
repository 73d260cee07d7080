/*
 * Handles taps on file list rows using the position captured when the row was bound: row 0 moves
 * up a level, a directory opens, and a file asks for confirmation before OpenFileDialogListener
 * acts on its path.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import java.io.File;
import java.util.ArrayList;

import yxad.com.client2779769.FileListActivity;
import yxad.com.client2779769.R;

/**
 * 点击文件列表项
 */
final class ItemClickListener implements View.OnClickListener {
	final FileListAdapter adapter;
	private int position;

	ItemClickListener(FileListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public final void onClick(View v) {
		int position2 = position;
		ArrayList paths2 = FileListActivity.getPaths(adapter.act);
		// The size check skips taps when the captured position lies past the current path list.
		if (paths2.size() > position) {
			if (position == 0) {// 返回上一层
				File currDir = new File((String) FileListActivity.getPaths(adapter.act).get(position2));
				// Entry 0 is taken as the current directory. Example: /sdcard/Download lists
				// /sdcard, while at "/" getParent is null and nothing happens.
				if (currDir.getParent() != null) {
					FileListActivity.showDirectory(adapter.act, currDir.getParent(), currDir.getParentFile().listFiles());
				}
			} else {
				final File file = new File((String) FileListActivity.getPaths(adapter.act).get(position2));
				if (file.isDirectory()) {
					FileListActivity.showDirectory(adapter.act, file.getAbsolutePath(), file.listFiles());
				} else {
					final String fileStr = (String) FileListActivity.getPaths(adapter.act).get(position2);
					new AlertDialog.Builder(v.getContext())
								.setIcon(R.drawable.icon32x32)
								.setTitle(R.string.prompt)
								.setMessage(R.string.warnstring4)
								.setPositiveButton(R.string.ensure, new OpenFileDialogListener(this, fileStr))
								.setNegativeButton(R.string.cancel, new DialogDismissListener())
								.show();
				}
			}
		}
	}
}
