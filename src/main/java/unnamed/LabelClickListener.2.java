package unnamed;

import android.view.View;

import yxad.com.client2779769.view.CListGalleryView;

final class LabelClickListener implements View.OnClickListener {
   private LabelAdapter adapter;
   private ActionItem item;


   LabelClickListener(LabelAdapter adapter, ActionItem item) {
      this.adapter = adapter;
      this.item = item;
   }


   /**
    * The clicked action is stored before reload is called, so the reload sees the new selection.
    */
   public final void onClick(View v) {
      CListGalleryView.setSelectedAction(adapter.gallery, this.item);
      CListGalleryView.reload(adapter.gallery);
   }


}
