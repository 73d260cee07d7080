/*
 * Inflates the action_uploadimg layout into itself and exposes its upload area, select area,
 * preview image and delete button as public fields for callers to wire up. A view id missing from
 * that layout leaves its field null.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.ActionView;

public final class UploadImageView extends LinearLayout
{
    public RelativeLayout uploadLayout;
    public RelativeLayout selectLayout;
    public ImageView imageView;
    public Button deleteButton;
    public UploadImageView(ActionView actionView,Context context)
    {
        super(context);
        inflate(context, R.layout.action_uploadimg,this);
        uploadLayout = (RelativeLayout)findViewById(R.id.uploadimglayout);
        selectLayout = (RelativeLayout)findViewById(R.id.selectimglayout);
        imageView = (ImageView)findViewById(R.id.showimg);
        deleteButton = (Button)findViewById(R.id.delete);
    }
}
