/*
 * Shows a file list inside BaseActivity's layout. FileListLayout builds the screen, and
 * showDirectory fills listView for one folder and keeps the shown paths for getPaths.
 */
package yxad.com.client2779769;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import unnamed.FileListAdapter;
import unnamed.FileListLayout;

public class FileListActivity extends BaseActivity {
	public ListView listView;
	private ArrayList paths = null;
	
	/**
	 * Rebuilds paths with the folder at index 0 followed by each entry, e.g. "/sdcard",
	 * "/sdcard/a.txt". Any exception, such as a null files array, is shown as a toast instead.
	 */
	public static void showDirectory( FileListActivity activity , String topPath , File[] files )
	{
		try
		{
			activity.titleView.setText( topPath );
			
			activity.paths = new ArrayList( );
			activity.paths.add( topPath );
			for ( File file : files )
			{
				activity.paths.add( file.getPath( ) );
			}
			
			activity.listView.setAdapter( new FileListAdapter( activity , activity , activity . paths ) );
		}
		catch ( Exception e )
		{
			Toast.makeText( activity , e . getMessage( ) , Toast.LENGTH_LONG ).show( );
		}
	}
	
	public static ArrayList getPaths( FileListActivity activity )
	{
		return activity . paths;
	}
	
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		contentLayout.removeAllViews();
		FileListLayout loginLayout = new FileListLayout(this,this);
		contentLayout.addView(loginLayout);
	}
}
