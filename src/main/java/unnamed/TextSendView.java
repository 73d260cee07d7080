/*
 * Inflates the action_model_1 layout into itself and exposes its image, send button, text input
 * and counter as public fields. CharacterCountWatcher reads inputText and writes countText. A view
 * id missing from that layout leaves its field null.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.ActionView;

public final class TextSendView extends LinearLayout
{
    public ImageView imageView;
    public Button sendButton;
    public EditText inputText;
    public TextView countText;

    public TextSendView(ActionView actionView,Context context)
    {
        super(context);
        inflate(context, R.layout.action_model_1,this);
        imageView = (ImageView)findViewById(R.id.action_model_img);
        sendButton = (Button)findViewById(R.id.action_model_send);
        inputText = (EditText)findViewById(R.id.action_model_text);
        countText = (TextView)findViewById(R.id.action_model_textnum);
    }
}
