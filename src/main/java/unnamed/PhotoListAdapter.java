/*
 * Adapter for a gallery's feed items with two row layouts. Items whose detail type is 1 get a shop
 * row with image, title, promotion price and struck-through original price. All others get a photo
 * row with image, title and comment. Each layout caches its own holder class in the view tag, and
 * getView checks that class before reusing a view, so a row of one kind is not rebound as the
 * other. Sizes come from the gallery's image width and height, and images load through the
 * activity's resource loader.
 */
package unnamed;

import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.R;
import yxad.com.client2779769.view.CListGalleryView;

public final class PhotoListAdapter extends BaseAdapter {
    ArrayList items;
    private CListGalleryView grid;
    private BaseActivity activity;
    private LayoutInflater inflater;

    PhotoListAdapter(CListGalleryView cllistgalleryview, BaseActivity baseactivity) {
        grid = cllistgalleryview;
        items = CListGalleryView.getFeedItems(cllistgalleryview);
        activity = baseactivity;
        inflater = (LayoutInflater) baseactivity.getSystemService("layout_inflater");
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int i) {
        return items.get(i);
    }

    public final long getItemId(int i) {
        return (long) i;
    }

    public final View getView(int i, View view, ViewGroup viewgroup) {
        // flag records whether the shop layout bound the item. If it stays false, the photo layout
        // below binds it.
        boolean flag = false;
        FeedItem feeditem = (FeedItem) items.get(i);
        View view1;
        // A null detail or type 0 goes straight to the photo layout, and any type other than 1
        // falls to default and does the same.
        if (feeditem.detail != null && feeditem.detail.type != 0) {
            switch (feeditem.detail.type) {
                case 1:
                    GalleryViewHolder galleryviewholder;
                    // A recycled view is reused only if its tag is a GalleryViewHolder. A photo
                    // row's tag forces a new shop row to be inflated.
                    if (view == null || view.getTag() == null || !(view.getTag() instanceof GalleryViewHolder)) {
                        galleryviewholder = new GalleryViewHolder(this, (byte) 0);
                        view1 = inflater.inflate(R.layout.listitemgallery_shop, null);
                        galleryviewholder.image = (ImageView) view1.findViewById(R.id.galleryimg);
                        galleryviewholder.title = (TextView) view1.findViewById(R.id.title);
                        galleryviewholder.promotionPrice = (TextView) view1.findViewById(R.id.PromotionPrice);
                        galleryviewholder.originalPrice = (TextView) view1.findViewById(R.id.OriginalPrice);
                        // The title gets three fifths of the screen width. A 480-pixel screen
                        // gives (480 * 3) / 5 = 288.
                        galleryviewholder.title.getLayoutParams().width = (activity.screenWidth * 3) / 5;
                        view1.setTag(galleryviewholder);
                    } else{
                        galleryviewholder = (GalleryViewHolder) view.getTag();
                        view1 = view;
                    }
                    // Each field sets visibility in both branches because recycled rows keep the
                    // last state.
                    if (!feeditem.detail.shop.image.equals("")) {
                        galleryviewholder.image.setVisibility(View.VISIBLE);
                        // The shop image is square, with both sides set to the gallery image
                        // width. Its URL asks for that width with height 0.
                        galleryviewholder.image.getLayoutParams().width = CListGalleryView.getImageWidth(grid);
                        galleryviewholder.image.getLayoutParams().height = CListGalleryView.getImageWidth(grid);
                        activity.resourceLoader.loadImage(activity, ApiClient.getImageUrl(activity, feeditem.detail.shop.image, CListGalleryView.getImageWidth(grid), 0), galleryviewholder.image, activity.iconBitmap, CListGalleryView.getImageWidth(grid), 0, null, 0);
                    } else {
                        galleryviewholder.image.setVisibility(View.GONE);
                    }
                    if (!feeditem.detail.shop.title.equals("")) {
                        galleryviewholder.title.setVisibility(View.VISIBLE);
                        galleryviewholder.title.setText(Html.fromHtml(feeditem.detail.shop.title));
                    } else {
                        galleryviewholder.title.setVisibility(View.GONE);
                    }
                    if (!feeditem.detail.shop.promotionPrice.equals("")) {
                        galleryviewholder.promotionPrice.setVisibility(View.VISIBLE);
                        // The HL string selects the price format. "0" puts the yuan string before
                        // the raw price. "2" formats the price with DisplayUtil.formatPrice and
                        // appends a fixed suffix. Any other value puts the yuan string before the
                        // formatted price.
                        if (activity.getString(R.string.HL).equals("0")) {
                            galleryviewholder.promotionPrice.setText(activity.getString(R.string.yuan) + feeditem.detail.shop.promotionPrice);
                        } else if (activity.getString(R.string.HL).equals("2")) {
                            String s1 = DisplayUtil.formatPrice(feeditem.detail.shop.promotionPrice);
                            galleryviewholder.promotionPrice.setText(s1 + "\u5186");
                        } else {
                            String s = DisplayUtil.formatPrice(feeditem.detail.shop.promotionPrice);
                            galleryviewholder.promotionPrice.setText(activity.getString(R.string.yuan) + s);
                        }
                    } else {
                        galleryviewholder.promotionPrice.setVisibility(View.GONE);
                    }
                    // An original price of "0" or empty hides the field. Otherwise it shows the
                    // yuan string and the raw price, whatever HL is.
                    if (!feeditem.detail.shop.originalPrice.equals("0") && !feeditem.detail.shop.originalPrice.equals("")) {
                        galleryviewholder.originalPrice.setVisibility(View.VISIBLE);
                        galleryviewholder.originalPrice.setText(activity.getString(R.string.yuan) + feeditem.detail.shop.originalPrice);
                        // strike through the original price
                        galleryviewholder.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    } else {
                        galleryviewholder.originalPrice.setVisibility(View.GONE);
                    }
                    flag = true;
                    break;
                default:
                    // view1 stays as the incoming view so the photo path can still reuse it.
                    view1 = view;
                    break;
            }
        } else {
            view1 = view;
        }
        // Runs for every item the shop path did not bind. view1 is still the incoming view here.
        if (!flag) {
            // Logs through ApiClient on each photo bind.
            ApiClient.log("\u5927\u56fe\u8f6e\u64ad\u5217\u8868 view new");
            PhotoViewHolder photoviewholder;
            // A tag of the shop holder type, or none, forces a fresh photo row.
            if (view1 == null || view1.getTag() == null || !(view1.getTag() instanceof PhotoViewHolder)) {
                photoviewholder = new PhotoViewHolder(this);
                view1 = inflater.inflate(R.layout.photo_list_child, null);
                photoviewholder.image = (ImageView) view1.findViewById(R.id.galleryimg);
                // Minimum width and height are both the gallery image width, set once when the row
                // is created.
                photoviewholder.image.setMinimumHeight(CListGalleryView.getImageWidth(grid));
                photoviewholder.image.setMinimumWidth(CListGalleryView.getImageWidth(grid));
                photoviewholder.title = (TextView) view1.findViewById(R.id.childtitle);
                photoviewholder.comment = (TextView) view1.findViewById(R.id.childcomment);
                view1.setTag(photoviewholder);
            } else {
                photoviewholder = (PhotoViewHolder) view1.getTag();
            }
            // Unlike the shop row, both the URL and the loader here get the gallery's image width
            // and height.
            int j = CListGalleryView.getImageWidth(grid);
            int k = CListGalleryView.getImageHeight(grid);
            String s2 = ApiClient.getImageUrl(activity, feeditem.image, j, k);
            activity.resourceLoader.loadImage(activity, s2, photoviewholder.image, activity.iconBitmap, CListGalleryView.getImageWidth(grid), CListGalleryView.getImageHeight(grid), null, 0);
            // Title and comment are rendered from HTML and hidden when empty. Both branches set
            // visibility because rows are recycled.
            if (feeditem.title.equals("")) {
                photoviewholder.title.setVisibility(View.GONE);
            } else {
                photoviewholder.title.setVisibility(View.VISIBLE);
                photoviewholder.title.setText(Html.fromHtml(feeditem.title));
            }
            if (feeditem.comment.equals("")) {
                photoviewholder.comment.setVisibility(View.GONE);
            } else {
                photoviewholder.comment.setVisibility(View.VISIBLE);
                photoviewholder.comment.setText(Html.fromHtml(feeditem.comment));
            }
        }
        return view1;
    }
}
