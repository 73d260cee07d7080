/*
 * Makes a stretch of rendered text act as a link. A tap passes its ActionItem to
 * ActionDispatcher.runAction with the detail view's activity and no extra argument, and
 * updateDrawState restyles the text from the default link look.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import yxad.com.client2779769.view.WeiboDetailPageView;

//可点击的链接文字，点击时执行对应的动作
public final class LinkClickableSpan extends ClickableSpan {
	private WeiboDetailPageView detailView;
	private ActionItem link;


	public LinkClickableSpan(WeiboDetailPageView detailView, ActionItem item)
	{
		this.detailView = detailView;
		this.link = item;
	}
	
	//当按下
	@Override
	public final void onClick(View widget)
	{
		ActionDispatcher.runAction(WeiboDetailPageView.getActivity(detailView), link, null);
	}

	//这个方法允许你自定义相关的meta文本，包含字体、颜色、下划线等等，你应该使用它来改变这一部分的样式
	@Override
	public final void updateDrawState(TextPaint ds)
	{
		super.updateDrawState(ds);
		// 不显示下划线
		ds.setUnderlineText(false);
		// 修改为蓝色
		ds.setARGB(255, 61, 174, 254);
	}

}
