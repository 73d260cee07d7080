/*
 * Builds the album screen. It inflates the album layout, reads the picture paths from the
 * launching intent's "piclist" extra, and then attaches the gallery, counter text, adapter and
 * selection listener to the AlbumActivity through its static setters.
 */
package unnamed;

import android.content.Context;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import yxad.com.client2779769.AlbumActivity;
import yxad.com.client2779769.R;

public final class AlbumLayout extends RelativeLayout {

	final AlbumActivity activity;
	
	public AlbumLayout(AlbumActivity albumActivity, Context context) {
		super(context);
		this.activity = albumActivity;
		inflate(context, R.layout.album, this);
		// The items must be set first, because the counter text and the adapter below both read
		// them, and the length read needs a non-null array.
		AlbumActivity.setItems(activity, activity.getIntent().getStringArrayExtra("piclist"));
		AlbumActivity.setGallery(activity, (Gallery) findViewById(R.id.bigpic));
		AlbumActivity.setTitleView(activity, (TextView) findViewById(R.id.number));
		// The counter starts at the first picture, for example "1/4" for four paths.
		AlbumActivity.getTitleView(activity).setText(1 + "/" + AlbumActivity.getItems(activity).length);
		AlbumActivity.setAdapter(activity, new AlbumAdapter(activity, activity, AlbumActivity.getItems(activity)));
		AlbumActivity.getGallery(activity).setSpacing(-1);
		AlbumActivity.getGallery(activity).setAdapter(AlbumActivity.getAdapter(activity));
		AlbumActivity.getGallery(activity).setOnItemSelectedListener(new AlbumItemSelectedListener(this, activity));
		activity.showHeaderAndList((String) null, (ArrayList) null);
	}

}
