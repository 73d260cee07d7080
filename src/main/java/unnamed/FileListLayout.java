/*
 * Inflates the catalog layout, hands its ListView to FileListActivity, then lists the root
 * directory. listFiles returns null when "/" cannot be read, and that null goes to showDirectory
 * as it is.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.io.File;

import yxad.com.client2779769.FileListActivity;
import yxad.com.client2779769.R;

/**
 * 文件列表布局
 */
public final class FileListLayout extends RelativeLayout {
	public FileListLayout(FileListActivity act, Context context) {
		super(context);
		inflate(context, R.layout.catalog, this);

		act.listView = (ListView) findViewById(R.id.catalist);
		act.showHeaderAndList(null, null);

		final String rootPath = "/";
		FileListActivity.showDirectory(act, rootPath, new File(rootPath).listFiles());
	}
}
