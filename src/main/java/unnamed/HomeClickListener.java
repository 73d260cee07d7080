package unnamed;

import android.content.Intent;
import android.view.View;

import yxad.com.client2779769.main;
import yxad.com.client2779769.view.CListView;

public final class HomeClickListener implements android.view.View.OnClickListener {
    private CListView listView;

    public HomeClickListener(final CListView listView) {
        this.listView = listView;
    }

    @Override
    public final void onClick(final View view) {
        // 67108864 is FLAG_ACTIVITY_CLEAR_TOP and 536870912 is FLAG_ACTIVITY_SINGLE_TOP. Together
        // they return to an existing main activity instead of stacking another.
        Intent intent;
        (intent = new Intent(CListView.getActivity(this.listView), main.class)).setFlags(67108864);
        intent.addFlags(536870912);
        CListView.getActivity(this.listView).startActivity(intent);
    }
}
