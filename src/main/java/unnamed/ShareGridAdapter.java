/*
 * Grid adapter that shows one icon and name for each ShareItem in the list given at construction,
 * using the list position as the item id.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import yxad.com.client2779769.R;
import yxad.com.client2779769.ShareActivity;

public final class ShareGridAdapter extends BaseAdapter {

    public ShareGridAdapter(ShareActivity parent, Context context, List list) {
        super();
        activity = parent ;
        this.context = context;
        items = list;
        inflater = LayoutInflater.from(this.context);
    }

    private ShareActivity activity ;
    
    private Context context;

    private List items;

    private LayoutInflater inflater;

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int i) {
        return items.get(i);
    }

    public final long getItemId(int i) {
        return (long) i;
    }

    /**
     * A view is inflated, and its two child views cached in a ShareItemHolder tag, only when view
     * is null; a recycled view reuses its tag and skips findViewById. Either way, the icon and
     * name are rebound for position i.
     */
    public final View getView(int i, View view, ViewGroup viewgroup) {
        ShareItemHolder shareitemholder;
        if (view == null) {
            shareitemholder = new ShareItemHolder(activity);
            view = inflater.inflate(R.layout.share_griditem, null);
            shareitemholder.iconView = (ImageView) view.findViewById(R.id.imgSharePic);
            shareitemholder.nameView = (TextView) view.findViewById(R.id.txtShareName);
            view.setTag(shareitemholder);
        } else {
            shareitemholder = (ShareItemHolder) view.getTag();
        }
        // Each element must be a ShareItem with a non-null iconRes, or the cast or intValue
        // throws.
        shareitemholder.iconView.setImageResource(((ShareItem) items.get(i)).iconRes.intValue());
        shareitemholder.nameView.setText(((ShareItem) items.get(i)).name);
        return view;
    }
}
