/*
 * Grid adapter over the evaluation view's picture list, drawing each PhotoItem either as an add
 * tile (type 3) or as a thumbnail with upload state. Thumbnails reuse a PhotoViewHolder stored in
 * the view tag. They show a percent label and a covering overlay while progress is below 100, and
 * a fail icon that hands that position to PhotoRetryClickListener. The adapter keeps the passed
 * list itself, so changes to it show on the next redraw.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.WeShopEvaluationView;

public final class PhotoGridAdapter extends BaseAdapter implements ProgressListener {

    final WeShopEvaluationView evaluationView;
    /**
     * Raw list whose elements are cast to PhotoItem by getPhoto and getView.
     */
    private ArrayList pics;
    private LayoutInflater inflater;
    @Override
    public final Object getItem(int part) {
        return this.getPhoto(part);
    }

    public PhotoGridAdapter(WeShopEvaluationView weShopEvaluationView, ArrayList list1) {
        super();
        this.pics = new ArrayList();
        this.evaluationView = weShopEvaluationView;
        this.pics = list1;
        this.inflater = LayoutInflater.from(WeShopEvaluationView.getActivity(weShopEvaluationView));
    }

    public final int getCount() {
        return this.pics.size();
    }

    public final ArrayList getPics() {
        return this.pics;
    }

    /**
     * Throws for positions outside 0 to getCount()-1, or if an element is not a PhotoItem.
     */
    public final PhotoItem getPhoto(int part) {
        return (PhotoItem) this.pics.get(part);
    }

    public final long getItemId(int position) {
        return (long) position;
    }

    /**
     * A null element returns conView unchanged, which is the recycled view or null.
     */
    public final View getView(int position, View conView, ViewGroup parent) {
        PhotoItem photo = (PhotoItem)this.pics.get(position);
        if(photo != null) {
            if(photo.type == 3) {
                // The add tile is inflated fresh on each bind and carries no holder tag, so the
                // reuse check below never picks it up as a thumbnail.
                conView = this.inflater.inflate(R.layout.shop_evaluation_item_add, null);
                ImageView addView = (ImageView)conView.findViewById(R.id.add);
                addView.setImageResource(R.drawable.icon_addupload);
                addView.setOnClickListener(new AddPhotoClickListener(this));
            } else {
                PhotoViewHolder holder;
                // A recycled view is reused only if its tag is a PhotoViewHolder; otherwise a new
                // item view and holder are built.
                if(conView != null && conView.getTag() != null && conView.getTag() instanceof PhotoViewHolder) {
                    holder = (PhotoViewHolder)conView.getTag();
                } else {
                    holder = new PhotoViewHolder(this);
                    View itemView = this.inflater.inflate(R.layout.shop_evaluation_item, null);
                    holder.avatar = (ImageView)itemView.findViewById(R.id.avatar);
                    holder.progressText = (TextView)itemView.findViewById(R.id.progress);
                    holder.mockView = itemView.findViewById(R.id.mock);
                    holder.failIcon = (ImageView)itemView.findViewById(R.id.failicon);
                    itemView.setTag(holder);
                    conView = itemView;
                }

                if(photo.type == 1) {
                    // Only type 1 items load an image, keyed by the photo id converted to a
                    // string.
                    WeShopEvaluationView.getActivity(this.evaluationView).resourceLoader.loadImage(WeShopEvaluationView.getActivity(this.evaluationView), "" + photo.id, holder.avatar, null, 0, 0, null, 5);
                }

                // For example, progress 40 on a 200 px high thumbnail shows the label 40% and an
                // overlay 200 * 60 / 100 = 120 px high.
                if(photo.progress != 100) {
                    holder.progressText.setVisibility(View.VISIBLE);
                    holder.mockView.setVisibility(View.VISIBLE);
                    holder.progressText.setText(photo.progress + "%");
                    try {
                        // The overlay covers the part of the picture not yet uploaded
                        holder.mockView.getLayoutParams().height = holder.avatar.getLayoutParams().height * (100 - photo.progress) / 100;
                    } catch (Exception e) {
                       e.printStackTrace();
                    }
                } else {
                    holder.progressText.setVisibility(View.GONE);
                    holder.mockView.setVisibility(View.GONE);
                }

                // Any nonzero failed value shows the icon. The retry listener is created anew on
                // each bind, so it always targets the current position.
                if(photo.failed != 0) {
                    holder.failIcon.setVisibility(View.VISIBLE);
                    holder.failIcon.setOnClickListener(new PhotoRetryClickListener(this, position));
                } else {
                    holder.failIcon.setVisibility(View.GONE);
                }
            }
        }

        return conView;
    }
}
