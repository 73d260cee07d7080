/*
 * Keeps a menu bar's flags in step with its hide animation. Animating is set when the animation
 * starts; at the end the bar is recorded as hidden and then animating is cleared.
 */
package unnamed;

import android.view.animation.Animation;

import yxad.com.client2779769.view.BaseMenuBar;

public final class MenuBarHideAnimationListener implements Animation.AnimationListener
{
    private BaseMenuBar menuBar;

    public MenuBarHideAnimationListener(BaseMenuBar menuBar)
    {
        this.menuBar = menuBar;
    }

    @Override
    public final void onAnimationStart(Animation animation)
    {
        BaseMenuBar.setAnimating(menuBar,true);
    }

    @Override
    public final void onAnimationRepeat(Animation animation)
    {

    }

    @Override
    public final void onAnimationEnd(Animation animation)
    {
        BaseMenuBar.setMenuShown(menuBar,false);
        BaseMenuBar.setAnimating(menuBar,false);
    }
}
