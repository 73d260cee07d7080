package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import yxad.com.client2779769.R;
import yxad.com.client2779769.component.ModulePageLayout;

/**
 * Adapter for the roller list: one row per ModuleData item, each with an optional image, title and
 * hot text.
 */
public final class RollerItemAdapter extends BaseAdapter
{
	/*
        The context.
    */
    private Context context;
    /*
        An ArrayList of ModuleData items.
    */
    private ArrayList items;
    /*
        The LayoutInflater.
    */
    private LayoutInflater inflater;
    /*
        An integer representing the height and width of the image view.
    */
    private int imageSize;
    
    private ModuleConfig config;
    
    private ModulePageLayout layout;
    
    /*
        Constructor.
    */
    public RollerItemAdapter(ModulePageLayout layout,Context c, ArrayList d, ModuleConfig config)
    {
        super();
        this.layout = layout;
        //Set the context.
        context = c;
        //Set the items.
        items = d;
        //Get the LayoutInflater.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //Set the config and the image size.
        this.config = config;
        // layoutStyle picks the square image size: 1 gives 32dp, 2 gives 64dp, and 3 or any other
        // value gives 96dp. The pixel value is fixed once, here.
        switch(config.iconSize)
        {
        case 1:
        	imageSize = DisplayUtil.dip2px(context, 32.0F);
        	break;
        case 2:
        	imageSize = DisplayUtil.dip2px(context, 64.0F);
        	break;
        case 3:
        	imageSize = DisplayUtil.dip2px(context, 96.0F);
        	break;
        default:
        	imageSize = DisplayUtil.dip2px(context, 96.0F);
        	break;
        }
    }
    
    /*
        Returns the count of items.
    */
    public final int getCount()
    {
        return items.size();
    }

    /*
        Returns an item.
    */
    public final Object getItem(int position)
    {
        return items.get(position);
    }

    /*
        Returns an item's ID.
    */
    public final long getItemId(int position)
    {
        // The position doubles as the ID, so an item's ID changes if the list order changes.
        return position;
    }

    /*
        Returns a view.
    */
    public final View getView(int position, View convertView, ViewGroup parent)
    {
    	// Every element must be a ModuleData, or this cast throws.
    	ModuleData item = (ModuleData) items.get(position);
    	// The holder lives in the view's tag, so a recycled view without a tag is inflated again.
    	RollerItemHolder holder;
        //Check if there is a view we can use.
        if(convertView == null || convertView.getTag() == null)
        {
            //Create a new list item holder.
            holder = new RollerItemHolder(this);
            //Inflate the view.
            convertView = inflater.inflate(R.layout.listitem_roller, null);
            //Set the component reference of the holder instance.
            holder.title = (TextView) convertView.findViewById(R.id.text);
            holder.hotText = (TextView) convertView.findViewById(R.id.textHot);
            holder.imageView = (ImageView) convertView.findViewById(R.id.img);
            //Set the tag for the inflated view.
            convertView.setTag(holder);
        }
        else
        {
            //Retrieve the holder instance of the inflated view.
            holder = (RollerItemHolder) convertView.getTag();
        }
      //Check if the item has an image set. If not, hide the image view.
        if (!item.imageUrl.equals(""))
        {
        	// Visibility is set on every bind because a recycled row may have been hidden for an
        	// earlier item. imageUrl must not be null, since equals is called on it directly.
        	holder.imageView.setVisibility(View.VISIBLE);
            //Load the image.
        	ModulePageLayout.getImageLoader(layout).loadImage(context,ApiClient.getImageUrl(context, item.imageUrl, imageSize), holder.imageView,
            		ModulePageLayout.getDefaultImage(layout), imageSize, 0, null, 0);
        }
        else
        	holder.imageView.setVisibility(View.GONE);
        // A null or empty title hides the view. Both branches set visibility, so a row never keeps
        // its state from an earlier item.
        if(item.title != null && !item.title.equals(""))
        {
        	holder.title.setVisibility(View.VISIBLE);
        	holder.title.setText(item.title);
        	holder.title.setTextColor(config.titleColor);
        }
        else
        	holder.title.setVisibility(View.GONE);
        // Hot text follows the same rule as the title, using config.hotColor.
        if(item.hotText != null && !item.hotText.equals(""))
        {
        	holder.hotText.setVisibility(View.VISIBLE);
        	holder.hotText.setText(item.hotText);
        	holder.hotText.setTextColor(config.hotColor);
        }
        else
        	holder.hotText.setVisibility(View.GONE);
        //Return the view.
        return convertView;
    }
}
