/*
 * Extends the app's chrome client so that page file inputs open a system chooser and JavaScript
 * alerts show as native dialogs. Each openFileChooser variant stores the page's callback on the
 * activity and then launches an ACTION_GET_CONTENT chooser with request code 3. The activity holds
 * that callback until the chooser result comes back under code 3.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import yxad.com.client2779769.MyWebChromeClient;
import yxad.com.client2779769.R;
import yxad.com.client2779769.main;

public final class FileChooserChromeClient2 extends MyWebChromeClient {
	
	private main activity;

	/*
		Constructor.
	*/
	public FileChooserChromeClient2(main activity, WebChromeClient client)
	{
		super(client);
		this.activity = activity;
	}
	
	/**
	 * The accept type and capture arguments are not read. The picker is limited to images, and any
	 * callback already stored is replaced.
	 */
	public void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture)
	{
		main.setUploadCallback(activity, uploadMsg);
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);  
        i.addCategory(Intent.CATEGORY_OPENABLE);  
        i.setType("image/*");  
        activity.startActivityForResult(Intent.createChooser(i, activity.getString(R.string.messagestring12)),3);
    }

    public void openFileChooser(ValueCallback uploadMsg, String acceptType)
    {
    	main.setUploadCallback(activity, uploadMsg);
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);  
        i.addCategory(Intent.CATEGORY_OPENABLE);  
        i.setType("image/*");  
        activity.startActivityForResult(Intent.createChooser(i, activity.getString(R.string.messagestring12)),3);  
    }

    /**
     * Unlike the two overloads above, this one returns early while an earlier callback is still
     * stored, and it accepts any file type.
     */
    public void openFileChooser(ValueCallback uploadMsg)
    {
    	if (main.uploadCallback(activity) != null) {
            return;
        }
    	
    	main.setUploadCallback(activity, uploadMsg);
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        activity.startActivityForResult(Intent.createChooser(i, activity.getString(R.string.selectfile)), 3);  
    }
    
    /**
     * Shows the alert text in a non-cancelable native dialog. result.cancel() lets the page's
     * script continue at once, and returning true keeps the WebView from showing its own alert.
     */
    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result)
    {    
        AlertDialog.Builder build = new AlertDialog.Builder(activity).setTitle(R.string.prompt).setMessage(
                message).setNegativeButton(R.string.close,
                new DialogDismissListener());    
        build.setCancelable(false);    
        build.create();    
        build.show();    
        result.cancel();    
        return true; 
    }
}
