/*
 * Adapter for CListGridImgTxtView that renders each GridItem as a MyGridImageView cell sized from
 * the view's cell size. It loads each image through the activity's ImageLoader. Tapping a cell
 * reloads the grid for that item through GridItemClickListener3.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.component.MyGridImageView;
import yxad.com.client2779769.view.CListGridImgTxtView;

public final class GridAdapter2 extends BaseAdapter {

	final CListGridImgTxtView gridView;
	private BaseActivity activity;
	ArrayList items;
	
	GridAdapter2(CListGridImgTxtView gridView, BaseActivity activity) {
		super();
		
		this.gridView = gridView;
        // The list reference is read once here. If the grid view later holds a different list
        // object, this adapter keeps the old one.
        this.items = CListGridImgTxtView.getGridItems(this.gridView);
        this.activity = activity;
        
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int position) {
		return this.items.get(position);
	}

	public final long getItemId(int position) {
		return (long)position;
	}

	public final View getView(final int position, View convertView, ViewGroup parent) {
		
		MyGridImageView gridImg;  
        // Only a new cell needs sizing: the cell width with 30 extra pixels of height. For
        // example, a cell size of 100 gives 100 by 130. A recycled convertView must already be a
        // MyGridImageView.
        if (convertView == null) {  
            gridImg = null;
            GridItem item = (GridItem)this.items.get(position);
        	if(item == null)
        		return gridImg;
        		
            gridImg = new MyGridImageView(activity, true);
            gridImg.setLayoutParams(new AbsListView.LayoutParams(CListGridImgTxtView.getCellSize(gridView), CListGridImgTxtView.getCellSize(gridView) + 30));  
            gridImg.setAdjustViewBounds(false);  
            gridImg.setScaleType(ImageView.ScaleType.CENTER);  
        } else {  
        	
            gridImg = (MyGridImageView) convertView;
        }
        final GridItem item = (GridItem)this.items.get(position);
        
        ImageLoader resourceLoader = activity.resourceLoader;
        
        // The image is requested at the cell size, and the loader gets that width with height 0.
        String url = ApiClient.getImageUrl(activity
				, item.imageUrl, CListGridImgTxtView.getCellSize(gridView));
    	resourceLoader.loadImage(activity
    			, url
    			, gridImg
    			, activity.iconBitmap
    			, CListGridImgTxtView.getCellSize(gridView)
                , 0
                , null
                , 0);
    	// A new listener is attached on every bind, so a recycled cell always refers to its
    	// current item.
    	gridImg.setClickable(true);
    	gridImg.setOnClickListener(new GridItemClickListener3(this, item));
    	
        return gridImg;
	}
}
