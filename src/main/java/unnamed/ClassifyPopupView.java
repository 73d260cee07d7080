/*
 * Sliding category panel for the shop home screen: an ExpandableListView of category groups under
 * a fixed header whose text comes from R.string.allclassify, plus a dismiss area. bindData fills
 * the list and expands each group that has children; show and hide start the enter and exit
 * animations, guarded by the visible and animating flags so they do not overlap.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.R;
import yxad.com.client2779769.view.WeShopShopHomeView;

public final class ClassifyPopupView extends RelativeLayout {
    final WeShopShopHomeView homeView;
    /**
     * Only read in this class: show needs visible and animating both false, hide needs visible
     * true and animating false.
     */
    boolean animating = false;
    boolean visible = false;
    ExpandableListView listView;
    LinearLayout dismissButton;
    private Animation hideAnimation;
    private Animation showAnimation;
    ShopCategoryAdapter adapter;

    public ClassifyPopupView(WeShopShopHomeView homeView, Context context) {
        super(context);
        this.homeView = homeView;
        inflate(context, R.layout.classify_view, this);
        this.listView = ((ExpandableListView) findViewById(R.id.listview));
        // The header is a plain TextView added in the constructor, before bindData sets the
        // adapter, which older ListView versions require.
        TextView localTextView = new TextView(context);
        localTextView.setBackgroundColor(context.getResources().getColor(R.color.groupclassifycolor));
        localTextView.setPadding(20, 15, 5, 5);
        localTextView.setTextSize(20.0F);
        localTextView.setTextColor(Resources.getSystem().getColor(android.R.color.white));
        localTextView.setText(context.getResources().getString(R.string.allclassify));
        this.listView.addHeaderView(localTextView);
        this.dismissButton = ((LinearLayout) findViewById(R.id.dismiss));
        this.hideAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_exit_h);
        this.showAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_enter_h);
        // Only the enter animation's duration is forced to 400 ms; the exit animation keeps the
        // duration from its resource.
        this.showAnimation.setDuration(400L);
        this.showAnimation.setAnimationListener(new GroupAnimationListener(this));
        this.hideAnimation.setAnimationListener(new HideAnimationListener(this));
        this.dismissButton.setOnClickListener(new DismissClickListener2(this));
        localTextView.setOnClickListener(new HeaderClickListener(this));
    }

    /**
     * Builds a new ShopCategoryAdapter on each call. Example: groups with 3, 0 and 2 children
     * expand groups 0 and 2, leaving group 1 collapsed.
     */
    public final void bindData(BaseActivity activity, ArrayList paramCountWeShopActivity) {
        this.adapter = new ShopCategoryAdapter(this, activity, paramCountWeShopActivity);
        this.listView.setAdapter(this.adapter);
        for(int i=0;i<paramCountWeShopActivity.size();i++){
            if(((ClassifyGroup) paramCountWeShopActivity.get(i)).children.size()!=0){
                this.listView.expandGroup(i);
            }
        }
        // The group click listener gets the same group list the adapter was built from.
        this.listView.setOnGroupClickListener(new ExpandableGroupClickListener(this, paramCountWeShopActivity));
    }

    public final void show() {
        if ((!this.visible) && (!this.animating)) {
            this.listView.setVisibility(View.VISIBLE);
            this.listView.startAnimation(this.showAnimation);
        }
    }

    public final void hide() {
        if ((this.visible) && (!this.animating)) {
            this.dismissButton.setVisibility(View.GONE);
            this.listView.setVisibility(View.GONE);
            this.listView.startAnimation(this.hideAnimation);
        }
    }
}
