/*
 * Text row that inflates the module text layout and styles its FrameTextView from a ModuleConfig:
 * a width split by column count, single-line text for text mode 3, the selected or normal text
 * color, size 15, 10 px padding and gravity from the align code.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import yxad.com.client2779769.component.FrameTextView;
import yxad.com.client2779769.component.ModulePageLayout;

public final class ConfigTextView extends LinearLayout {

	public ConfigTextView(ModulePageLayout paramModuleAPageLayout,
			Context paramContext, ModuleConfig paramModuleConfig, boolean paramBoolean) {
		super(paramContext);
		inflate(paramContext, yxad.com.client2779769.R.layout.module_text, this);
		this.textView = ((FrameTextView) findViewById(yxad.com.client2779769.R.id.moduleimage_text));
		// Requiring more than zero columns keeps the division safe, and text modes 0 and 1 keep
		// the inflated width.
		if ((paramModuleConfig.columns > 0) && (paramModuleConfig.textMode > 1)) {
			// Integer math: a content width of 500 with 3 columns gives (500 - 20) / 3 - 3 = 157.
			this.textView.getLayoutParams().width = ((ModulePageLayout
					.getContentWidth(paramModuleAPageLayout) - 20)
					/ paramModuleConfig.columns - 3);
			if (paramModuleConfig.textMode == 3)
				this.textView.setSingleLine(true);
		}
		// State code 1 is passed for the selected look and 2 for the normal one.
		this.textView.applyConfig(paramModuleConfig,
				paramBoolean ? 1 : 2, ModulePageLayout.getColorScheme(paramModuleAPageLayout));
		if (paramBoolean)
			this.textView.setTextColor(paramModuleConfig.selectedTextColor);
		else
			this.textView.setTextColor(paramModuleConfig.textColor);
		this.textView.setTextSize(15.0F);
		this.textView.setPadding(10, 10, 10, 10);
		// Other align values keep the inflated gravity.
		switch (paramModuleConfig.textAlign) {
		case 1:
			this.textView.setGravity(Gravity.CENTER);
			break;
		case 2:
			this.textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			break;
		case 3:
			this.textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
			break;
		}
	}

	public FrameTextView textView;
}
