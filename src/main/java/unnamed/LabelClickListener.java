package unnamed;

import android.view.View;

import yxad.com.client2779769.view.CListGalleryView;
import yxad.com.client2779769.view.CListGridImgTxtView;

/**
 * A tap on a label: of a CListGridImgTxtView (through LabelListAdapter) or of a CListGalleryView
 * (through LabelAdapter). The label is stored as the selection before the reload, so the reload
 * sees it.
 */
final class LabelClickListener implements android.view.View.OnClickListener {
    private LabelListAdapter adapter;
    private ActionItem info;
    private LabelAdapter galleryAdapter;
    private ActionItem item;

    LabelClickListener(LabelListAdapter labellistadapter, ActionItem actionitem) {
        adapter = labellistadapter;
        info = actionitem;
    }

    LabelClickListener(LabelAdapter adapter, ActionItem item) {
        this.galleryAdapter = adapter;
        this.item = item;
    }

    /**
     * Selection is stored first so the reload that follows can read it.
     */
    public final void onClick(View view) {
        if (this.galleryAdapter != null) {
            CListGalleryView.setSelectedAction(galleryAdapter.gallery, this.item);
            CListGalleryView.reload(galleryAdapter.gallery);
            return;
        }
        CListGridImgTxtView.selectItem(adapter.owner, info);
        CListGridImgTxtView.reload(adapter.owner);
    }
}
