/*
 * Action callback that hands the content view's last loaded contentshowInfo to its activity's
 * showHtmlInfo.
 */
package unnamed;

import yxad.com.client2779769.view.ContentShowView;

public final class ShowContentCallback implements ActionCallback {
    private ContentShowView contentView;

    public ShowContentCallback(ContentShowView view){
        contentView = view;
    }

	@Override
	public final void invoke() {
        contentView.context.showHtmlInfo(contentView.contentshowInfo);
	}
}
