/*
 * Supplies one row per album, each showing a cover image and the album title followed by a picture
 * count. Rows are reused through an AlbumCoverHolder kept in the view tag. Each bound row gets a
 * click listener tied to its position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.view.WeShopAlbumCoverView;

public final class AlbumCoverAdapter extends BaseAdapter {
    /**
     * Raw list whose entries are cast to AlbumInfo in getView, so it must hold only AlbumInfo
     * objects.
     */
    public List albums;
    public BaseActivity activity;
    final WeShopAlbumCoverView coverView;

    public AlbumCoverAdapter(WeShopAlbumCoverView coverView, List albums, BaseActivity activity) {
        super();
        this.coverView = coverView;
        this.albums = albums;
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        return this.albums.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.albums.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return (long)position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        AlbumInfo album = (AlbumInfo)this.albums.get(position);
        AlbumCoverHolder holder;
        // A passed-in view is reused only if it carries a holder tag. Otherwise a fresh row is
        // inflated with no parent, and its holder is stored as the tag for later binds.
        if(view != null && view.getTag() != null) {
            holder = (AlbumCoverHolder)view.getTag();
        } else {
            holder = new AlbumCoverHolder(this.coverView);
            view = LayoutInflater.from(this.activity).inflate(yxad.com.client2779769.R.layout.shop_albumcover_item, (ViewGroup)null);
            holder.image = (ImageView)view.findViewById(yxad.com.client2779769.R.id.coverAvatar);
            holder.title = (TextView)view.findViewById(yxad.com.client2779769.R.id.coverInfo);
            view.setTag(holder);
        }

        // The cover comes from the entry at index 1, not index 0. With one picture or fewer, or a
        // null at index 1, the camera icon is shown instead.
        if(album.pictures.size() > 1 && album.pictures.get(1) != null) {
            this.activity.resourceLoader.loadImage(this.activity, "" + album.pictures.get(1), holder.image, null, 0, 0, null, 5);
        } else {
            holder.image.setImageResource(yxad.com.client2779769.R.drawable.icon_shop_camera);
        }

        // The count leaves out one entry, so an album with four pictures shows "Title(3)".
        holder.title.setText(album.title + "(" + (album.pictures.size() - 1) + ")");
        // A new listener is set on every bind, so a reused row reports the position it shows now
        // rather than its earlier one.
        view.setOnClickListener(new AlbumItemClickListener(this, position));
        return view;
    }
}
