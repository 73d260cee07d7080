package unnamed;

import android.view.View;

import yxad.com.client2779769.view.CListGridImgTxtView;

final class LabelClickListener implements android.view.View.OnClickListener {
    private LabelListAdapter adapter;
    private ActionItem info;

    LabelClickListener(LabelListAdapter labellistadapter, ActionItem actionitem) {
        adapter = labellistadapter;
        info = actionitem;
    }

    /**
     * Selection is stored first so the reload that follows can read it.
     */
    public final void onClick(View view) {
        CListGridImgTxtView.selectItem(adapter.owner, info);
        CListGridImgTxtView.reload(adapter.owner);
    }
}
