/*
 * Selection handler for the album gallery that updates the page counter and lets the content
 * layout take touches only while the first picture is selected.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import yxad.com.client2779769.AlbumActivity;

/**
 * 显示选中
 */
final class AlbumItemSelectedListener implements AdapterView.OnItemSelectedListener {
	
	private AlbumLayout layout;

	AlbumItemSelectedListener(AlbumLayout albumLayout, AlbumActivity activity) {
		this.layout = albumLayout;
	}

	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int index,
			long arg3) {
		
		if(index == 0)
		{
			layout.activity.contentLayout.setTouchable(true);
		}
		else
		{
			layout.activity.contentLayout.setTouchable(false);
		}
		
		
		// The counter is one-based: index 2 of 5 pictures shows "3/5".
		AlbumActivity.getTitleView(layout.activity).setText((index+1) + "/" + AlbumActivity.getItems(layout.activity).length);
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
	}

}
