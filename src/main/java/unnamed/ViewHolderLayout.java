/*
 * Container that inflates a layout looked up by name and sizes it to the content width with a 5:8
 * height; for example, 720 wide gives 450 high. Because inflate with this as root returns this
 * container, the size applies to the container itself.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import yxad.com.client2779769.component.ModulePageLayout;

/*
 用文件名(String类型) 加载layout 布局容器
 */
public final class ViewHolderLayout extends LinearLayout {

	public View content;

	public ViewHolderLayout(ModulePageLayout layout, Context context, String layoutName) {
		super(context);
		int layoutId = DisplayUtil.getLayoutId(context, layoutName);

		content = View.inflate(context, layoutId, this);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ModulePageLayout.getContentWidth(layout), ModulePageLayout.getContentWidth(layout) * 5 / 8);

		content.setLayoutParams(params);

	}
}
