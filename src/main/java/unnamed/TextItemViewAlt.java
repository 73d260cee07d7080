/*
 * Plain text row inflated from the module text layout. It ignores the page layout argument, sets
 * no width, color or gravity and only exposes the FrameTextView.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import yxad.com.client2779769.component.FrameTextView;
import yxad.com.client2779769.component.ModulePageLayout;

public final class TextItemViewAlt extends LinearLayout {

	public TextItemViewAlt(ModulePageLayout paramModuleAPageLayout,
			Context context) {
		super(context);
		inflate(context, yxad.com.client2779769.R.layout.module_text, this);
		this.textView = ((FrameTextView) findViewById(yxad.com.client2779769.R.id.moduleimage_text));
	}

	public FrameTextView textView;
}
