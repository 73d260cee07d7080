/*
 * Opens AlbumActivity from the detail page's activity when the main picture is clicked, passing
 * the page's picture list under "piclist" and "isExtends" set to true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import yxad.com.client2779769.AlbumActivity;
import yxad.com.client2779769.view.CommodityDetailPageView;

final class PicListClickListener implements View.OnClickListener {

    private DetailBindRunnable owner;

    PicListClickListener(DetailBindRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View clicked) {
        Intent intent = new Intent(CommodityDetailPageView.getActivity(this.owner.view), AlbumActivity.class);
        intent.putExtra("isExtends", true);
        intent.putExtra("piclist", CommodityDetailPageView.getPicList(this.owner.view));
        CommodityDetailPageView.getActivity(this.owner.view).startActivity(intent);
    }
}
