/*
 * UI runnable that fills the shake view's result layout from its current item and picks the fields
 * to bind by the view's item type. Images load through the activity's resourceLoader, with an
 * activity bitmap shown as the placeholder. Each handled type wires its layout to a click listener
 * that runs the item's first action. After the switch, the result layout is shown and the loading
 * flag is cleared; with no current item, nothing here runs.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.CShakeView;

public final class ShakeRenderTask implements Runnable {
    final CShakeView shakeView;

    public ShakeRenderTask(CShakeView view){
        shakeView = view;
     }

	@Override
	public final void run() {
		if(CShakeView.getCurrentItem(shakeView) != null)
		{
		      int size;
                // Types 11, 18, 19 and 12 read detail.shop, detail.user, detail.guess's image, and
                // detail.guess in full. Any other type binds nothing, but the result layout is
                // still shown.
                switch(CShakeView.getItemType(shakeView))
		          {
		             case 11:
		             // The goods image is requested and decoded at the view's square image size,
		             // with iconBitmap as the placeholder.
		             CShakeView.getActivity(shakeView).resourceLoader.loadImage(CShakeView.getActivity(shakeView),ApiClient.getImageUrl(CShakeView.getActivity(shakeView), CShakeView.getCurrentItem(shakeView).detail.shop.image, CShakeView.getImageSize(shakeView), CShakeView.getImageSize(shakeView)),CShakeView.getGoodsImage(shakeView),
		     					CShakeView.getActivity(shakeView).iconBitmap,CShakeView.getImageSize(shakeView),CShakeView.getImageSize(shakeView),null, 0);		      
		            	 CShakeView.getGoodsTitle(shakeView).setText(CShakeView.getCurrentItem(shakeView).detail.shop.title);
		            	 // The price is shown after the R.string.yuan prefix, for example the
		            	 // prefix followed by 12.5.
		            	 CShakeView.getGoodsPrice(shakeView).setText(CShakeView.getActivity(shakeView).getString(R.string.yuan) +CShakeView.getCurrentItem(shakeView).detail.shop.price);
                         CShakeView.getGoodsLayout(shakeView).setOnClickListener(new ShakeItemClickListener(this));
		             break;
		             case 18: //微博用户
		            	 CShakeView.getActivity(shakeView).resourceLoader.loadImage(CShakeView.getActivity(shakeView), ApiClient.getImageUrl(CShakeView.getActivity(shakeView), CShakeView.getCurrentItem(shakeView).detail.user.avatarUrl, CShakeView.getImageSize(shakeView), CShakeView.getImageSize(shakeView)),CShakeView.getUserAvatar(shakeView),
				    	    		CShakeView.getActivity(shakeView).iconBitmap,CShakeView.getImageSize(shakeView),CShakeView.getImageSize(shakeView), null, 0);
		            	 // The avatar above and the user fields below all come from detail.user.
		            	 CShakeView.getUserName(shakeView).setText(CShakeView.getCurrentItem(shakeView).detail.user.name);
		            	 // The gender image is male when isMale is true and female otherwise.
		            	 if(CShakeView.getCurrentItem(shakeView).detail.user.isMale)
		            	 CShakeView.getUserGender(shakeView).setImageResource(R.drawable.weibo_user_male);
		            	 else
				         CShakeView.getUserGender(shakeView).setImageResource(R.drawable.weibo_user_female);
		            	 CShakeView.getUserSubtitle(shakeView).setText(CShakeView.getCurrentItem(shakeView).detail.user.subtitle);
		            	 CShakeView.getUserDescription(shakeView).setText(CShakeView.getCurrentItem(shakeView).detail.user.description);
                         CShakeView.getUserLayout(shakeView).setOnClickListener(new ShakeItemClickListener3(this));
		             break;
		             // Type 19 binds only the guess image and sets no text.
		             case 19:
				         CShakeView.getActivity(shakeView).resourceLoader.loadImage(CShakeView.getActivity(shakeView), ApiClient.getImageUrl(CShakeView.getActivity(shakeView), CShakeView.getCurrentItem(shakeView).detail.guess.imageUrl, CShakeView.getImageSize(shakeView), CShakeView.getImageSize(shakeView)),CShakeView.getPostImage(shakeView),
				    	    		CShakeView.getActivity(shakeView).iconBitmap,CShakeView.getImageSize(shakeView),CShakeView.getImageSize(shakeView), null, 0);
                         CShakeView.getPostLayout(shakeView).setOnClickListener(new ShakeItemClickListener4(this));
		             break;
		             case 12:
		            	 // The guess icon uses a fixed 32dp size converted to pixels, with
		            	 // icon32Bitmap as its placeholder.
		            	 size = DisplayUtil.dip2px(CShakeView.getActivity(shakeView), 32.0F);
		            	 CShakeView.getActivity(shakeView).resourceLoader.loadImage(CShakeView.getActivity(shakeView), ApiClient.getImageUrl(CShakeView.getActivity(shakeView), CShakeView.getCurrentItem(shakeView).detail.guess.iconUrl,size,size),CShakeView.getGuessIcon(shakeView),
				    	    		CShakeView.getActivity(shakeView).icon32Bitmap,size,size, null, 0);
		            	 // A colon is added after the name so it reads as a label in front of the
		            	 // content.
		            	 CShakeView.getGuessName(shakeView).setText(CShakeView.getCurrentItem(shakeView).detail.guess.name + ":");
		            	 CShakeView.getGuessText(shakeView).setText(CShakeView.getCurrentItem(shakeView).detail.guess.content);
				         // The guess image is shown and loaded only when imageUrl is non-empty,
				         // and hidden otherwise, so an earlier result's picture does not stay on
				         // screen.
				         if(!CShakeView.getCurrentItem(shakeView).detail.guess.imageUrl.equals(""))
				         {
				        	 CShakeView.getGuessImage(shakeView).setVisibility(View.VISIBLE);
				            	CShakeView.getActivity(shakeView).resourceLoader.loadImage(CShakeView.getActivity(shakeView), ApiClient.getImageUrl(CShakeView.getActivity(shakeView), CShakeView.getCurrentItem(shakeView).detail.guess.imageUrl, CShakeView.getImageSize(shakeView), CShakeView.getImageSize(shakeView)),CShakeView.getGuessImage(shakeView),
						    	    	    CShakeView.getActivity(shakeView).iconBitmap,CShakeView.getImageSize(shakeView),CShakeView.getImageSize(shakeView), null, 0);
				         }
				         else
				        	 CShakeView.getGuessImage(shakeView).setVisibility(View.GONE);
                         CShakeView.getGuessLayout(shakeView).setOnClickListener(new ShakeItemClickListener2(this));
		             break;
		          }
                 // This runs after every case, so the result layout appears even when the type
                 // matched none of them.
                 CShakeView.getResultLayout(shakeView).setVisibility(View.VISIBLE);
                CShakeView.setLoading(shakeView, false);
			}
		}
}
