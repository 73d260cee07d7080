/*
 * Container that inflates the roller module layout into itself and exposes its MyRoller as roller,
 * whose current and next slots GalleryFlipHandler fills.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import yxad.com.client2779769.R;
import yxad.com.client2779769.component.ModulePageLayout;
import yxad.com.client2779769.component.MyRoller;

public final class RollerHolderLayout extends LinearLayout {

	public MyRoller roller;

	public RollerHolderLayout(ModulePageLayout layout, Context context) {
		super(context);
		View.inflate(context, R.layout.module_roller, this);
		roller = (MyRoller)findViewById(R.id.roller);
	}
}
