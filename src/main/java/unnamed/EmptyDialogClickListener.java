/*
 * A dialog click listener whose onClick does nothing; the activity given to the constructor is not
 * kept.
 */
package unnamed;

import android.content.DialogInterface;

import yxad.com.client2779769.BaseActivity;

public final class EmptyDialogClickListener
    implements android.content.DialogInterface.OnClickListener
{

    public final void onClick(DialogInterface dialoginterface, int i)
    {
    }

    public EmptyDialogClickListener(BaseActivity baseactivity)
    {
    }
}
