package yxad.com.client2779769.view;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.provider.MediaStore;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import unnamed.AlbumCoverAdapter;
import unnamed.AlbumInfo;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.R;

/**
 * 选择相册：one row per picture album of the phone; a row opens that album's grid, keeping the
 * pictures selected so far.
 */
public class WeShopAlbumCoverView extends LinearLayout {

	/**
	 * The selection handed on to the album grid (PhotoItem list with its trailing add entry); null
	 * when there is none, and the grid then starts one.
	 */
	private ArrayList selectedPics;

	public WeShopAlbumCoverView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	/** Lists the albums; selectedPics is passed on to the album the user opens. */
	public final void init(BaseActivity activity, ArrayList selectedPics) {
		this.selectedPics = selectedPics;
		removeAllViews();
		ListView listView = new ListView(activity);
		listView.setCacheColorHint(Color.TRANSPARENT);
		listView.setAdapter(new AlbumCoverAdapter(this, loadAlbums(activity), activity));
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		activity.showHeaderAndList(activity.getString(R.string.selectalbum), null);
	}

	public static ArrayList getSelectedPics(WeShopAlbumCoverView view) {
		return view.selectedPics;
	}

	/**
	 * The phone's picture albums, newest pictures first: an album of all pictures, then one per
	 * folder. Each album's pictures are media ids (Integer) after a 0 slot for the camera tile.
	 * No pictures give an empty list.
	 */
	public static ArrayList<AlbumInfo> loadAlbums(Context context) {
		ArrayList<AlbumInfo> albums = new ArrayList<AlbumInfo>();
		AlbumInfo all = new AlbumInfo();
		all.title = context.getString(R.string.shop_allpictures);
		all.pictures.add(Integer.valueOf(0));
		LinkedHashMap<String, AlbumInfo> folders = new LinkedHashMap<String, AlbumInfo>();
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					new String[] { MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME },
					null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
			while (cursor != null && cursor.moveToNext()) {
				Integer id = Integer.valueOf(cursor.getInt(0));
				String folder = cursor.getString(1);
				if (folder == null) {
					folder = "";
				}
				AlbumInfo album = folders.get(folder);
				if (album == null) {
					album = new AlbumInfo();
					album.title = folder;
					album.pictures.add(Integer.valueOf(0));
					folders.put(folder, album);
				}
				album.pictures.add(id);
				all.pictures.add(id);
			}
		} catch (Exception e) {
			// No readable media store: no albums.
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		if (all.pictures.size() > 1) {
			albums.add(all);
			albums.addAll(folders.values());
		}
		return albums;
	}
}
