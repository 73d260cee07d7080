/*
 * Fills a commodity detail page's views from a loaded PageData and attaches click handlers to
 * them. The run method first stores several parts of the data into the page view. Then, section by
 * section, it shows or hides the main texts, the buy button, the shop info block, the promo
 * button, the seller block and the goods gallery, depending on whether their strings are empty or
 * their button data is present. Each click listener created here keeps a reference to this
 * runnable and reads its activity and view when clicked. Whatever the data, run ends by asking the
 * page's activity to show HTML info from the page view's data.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;

import yxad.com.client2779769.R.drawable;
import yxad.com.client2779769.view.CommodityDetailPageView;

public final class DetailBindRunnable implements Runnable {

    /**
     * Loaded page content; when it is null, run skips every section and only makes the final
     * showHtmlInfo call.
     */
    final PageData data;
    /**
     * Used for image loads and action dispatch; the click listeners read it through this runnable.
     */
    final Activity activity;
    /**
     * Page being filled; the click listeners also read it through this runnable.
     */
    final CommodityDetailPageView view;


    public DetailBindRunnable(CommodityDetailPageView view, PageData data, Activity activity) {
        this.view = view;
        this.data = data;
        this.activity = activity;
    }

    /**
     * Changes views throughout, so it has to run on the UI thread, as Android requires.
     */
    @Override
    public final void run() {
        // With null data no section below is bound; the showHtmlInfo call after this block still
        // runs.
        if (this.data != null) {
            CommodityDetailPageView.setItemId(this.view, this.data.detail.picList);
            CommodityDetailPageView.setShopName(this.view, this.data.shop.shopName);
            CommodityDetailPageView.setLoading(this.view, this.data.detail.success);
            CommodityDetailPageView.setPromoText(this.view, this.data.promo.promoText);
            CommodityDetailPageView.setPriceText(this.view, this.data.seller.priceText);
            CommodityDetailPageView.setGoodsList(this.view, this.data.goods);
            if (this.data.detail != null) {
                // Only the first entry of the picture list is checked, and an empty first entry
                // leaves the picture view untouched and without a click listener. For a screen
                // width of 720 the square side is 720 * 95 / 100 = 684 pixels, and integer
                // division drops any fraction.
                if (!(CommodityDetailPageView.getPicList(this.view))[0].equals("")) {
                    // Show the first picture as a square of 95% of the screen width
                    int size = (CommodityDetailPageView.getActivity(this.view)).screenWidth * 95 / 100;
                    (CommodityDetailPageView.getPicView(this.view)).getLayoutParams().width = size;
                    (CommodityDetailPageView.getPicView(this.view)).getLayoutParams().height = size;
                    (CommodityDetailPageView.getActivity(this.view)).resourceLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, (CommodityDetailPageView.getPicList(this.view))[0], size, size), CommodityDetailPageView.getPicView(this.view), CommodityDetailPageView.getActivity(this.view).iconBitmap, size, size, null, 0);
                    (CommodityDetailPageView.getPicView(this.view)).setOnClickListener(new PicListClickListener(this));
                }

                // Name, subtitle and price are only overwritten when non-empty, so an empty value
                // leaves whatever text the view already shows.
                if (!this.data.detail.name.equals("")) {
                    CommodityDetailPageView.getNameView(this.view).setText(this.data.detail.name);
                }

                if (!this.data.detail.subtitle.equals("")) {
                    CommodityDetailPageView.getDescView(this.view).setText(this.data.detail.subtitle);
                }

                if (!this.data.detail.price.equals("")) {
                    CommodityDetailPageView.getPriceView(this.view).setText(this.data.detail.price);
                }

                // Old price, tag, note and extra differ from the fields above: an empty value
                // hides its view entirely instead of keeping old text.
                if (!this.data.detail.oldPrice.equals("")) {
                    CommodityDetailPageView.getOldPriceView(this.view).setVisibility(View.VISIBLE);
                    CommodityDetailPageView.getOldPriceView(this.view).setText(this.data.detail.oldPrice);
                    // setFlags replaces the whole flag set
                    // rather than adding to it.
                    CommodityDetailPageView.getOldPriceView(this.view).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    CommodityDetailPageView.getOldPriceView(this.view).setVisibility(View.GONE);
                }

                if (!this.data.detail.tag.equals("")) {
                    CommodityDetailPageView.getTagView(this.view).setVisibility(View.VISIBLE);
                    CommodityDetailPageView.getTagView(this.view).setText(this.data.detail.tag);
                } else {
                    CommodityDetailPageView.getTagView(this.view).setVisibility(View.GONE);
                }

                if (!this.data.detail.note.equals("")) {
                    CommodityDetailPageView.getNoteView(this.view).setVisibility(View.VISIBLE);
                    CommodityDetailPageView.getNoteView(this.view).setText(this.data.detail.note);
                } else {
                    CommodityDetailPageView.getNoteView(this.view).setVisibility(View.GONE);
                }

                if (!this.data.detail.extra.equals("")) {
                    CommodityDetailPageView.getExtraView(this.view).setVisibility(View.VISIBLE);
                    CommodityDetailPageView.getExtraView(this.view).setText(this.data.detail.extra);
                } else {
                    CommodityDetailPageView.getExtraView(this.view).setVisibility(View.GONE);
                }

                // The button is shown only when the data has button info and the view has a buy
                // item to dispatch; if either is missing, it is hidden.
                if (this.data.detail.buyButton != null && CommodityDetailPageView.getBuyItem(this.view) != null) {
                    if (this.data.detail.buyButton.visible) {
                        CommodityDetailPageView.getBuyButton(this.view).setVisibility(View.VISIBLE);
                        CommodityDetailPageView.getBuyButton(this.view).setClickable(true);
                        CommodityDetailPageView.getBuyButtonText(this.view).setText(this.data.detail.buyButton.text);
                        // Only an enabled button gets a click listener here. A disabled one is
                        // still made clickable and visible, but it gets the disable background and
                        // no listener is attached from this code.
                        if (!this.data.detail.buyButton.disabled) {
                            // The style picks the background: 0 the disable drawable, 1 the buy
                            // drawable and 2 the info drawable. Any other value matches no case
                            // and keeps the current background.
                            switch (this.data.detail.buyButton.style) {
                                case 0:
                                    CommodityDetailPageView.getBuyButton(this.view).setBackgroundResource(drawable.bg_button_disable);
                                    break;
                                case 1:
                                    CommodityDetailPageView.getBuyButton(this.view).setBackgroundResource(drawable.bg_button_buy);
                                    break;
                                case 2:
                                    CommodityDetailPageView.getBuyButton(this.view).setBackgroundResource(drawable.bg_button_info);
                            }

                            CommodityDetailPageView.getBuyButton(this.view).setOnClickListener(new BuyButtonClickListener(this));
                        } else {
                            CommodityDetailPageView.getBuyButton(this.view).setBackgroundResource(drawable.bg_button_disable);
                        }
                    } else {
                        CommodityDetailPageView.getBuyButton(this.view).setVisibility(View.GONE);
                    }
                } else {
                    CommodityDetailPageView.getBuyButton(this.view).setVisibility(View.GONE);
                }

                // The shop info block is visible only with a non-empty title; inside it, each
                // empty text keeps the view's previous text.
                if (this.data.shop.infoTitle.equals("")) {
                    CommodityDetailPageView.getInfoLayout(this.view).setVisibility(View.GONE);
                } else {
                    CommodityDetailPageView.getInfoLayout(this.view).setVisibility(View.VISIBLE);
                    if (!this.data.shop.infoTitle.equals("")) {
                        CommodityDetailPageView.getInfoTitleView(this.view).setText(this.data.shop.infoTitle);
                    }

                    if (!this.data.shop.infoText.equals("")) {
                        CommodityDetailPageView.getInfoTextView(this.view).setText(this.data.shop.infoText);
                    }

                    if (!this.data.shop.infoSubtext.equals("")) {
                        CommodityDetailPageView.getInfoSubView(this.view).setText(this.data.shop.infoSubtext);
                    }

                    // The block becomes clickable only when the view holds an info item for
                    // InfoButtonClickListener to dispatch.
                    if (CommodityDetailPageView.getInfoItem(this.view) != null) {
                        CommodityDetailPageView.getInfoLayout(this.view).setOnClickListener(new InfoButtonClickListener(this));
                    }
                }

                // Same rules as the buy button, keyed on the promo button data and the view's
                // promo item; clicks go to ModuleCallbackHolder.
                if (this.data.promo.buyButton != null && CommodityDetailPageView.getPromoItem(this.view) != null) {

                    if (this.data.promo.buyButton.visible) {
                        CommodityDetailPageView.getPromoButton(this.view).setVisibility(View.VISIBLE);
                        CommodityDetailPageView.getPromoButton(this.view).setClickable(true);
                        CommodityDetailPageView.getPromoButtonText(this.view).setText(this.data.promo.buyButton.text);
                        if (!this.data.promo.buyButton.disabled) {

                            switch (this.data.promo.buyButton.style) {
                                case 0:
                                    CommodityDetailPageView.getPromoButton(this.view).setBackgroundResource(drawable.bg_button_disable);
                                    break;
                                case 1:
                                    CommodityDetailPageView.getPromoButton(this.view).setBackgroundResource(drawable.bg_button_buy);
                                    break;
                                case 2:
                                    CommodityDetailPageView.getPromoButton(this.view).setBackgroundResource(drawable.bg_button_info);
                            }

                            CommodityDetailPageView.getPromoButton(this.view).setOnClickListener(new ModuleCallbackHolder(this));
                        } else {
                            CommodityDetailPageView.getPromoButton(this.view).setBackgroundResource(drawable.bg_button_disable);
                        }
                    } else {
                        CommodityDetailPageView.getPromoButton(this.view).setVisibility(View.GONE);
                    }
                } else {
                    CommodityDetailPageView.getPromoButton(this.view).setVisibility(View.GONE);
                }

                // The seller block depends only on a non-empty caption; the image, thumbnail and
                // link inside it are each optional.
                if (this.data.seller.caption.equals("")) {
                    CommodityDetailPageView.getSellerLayout(this.view).setVisibility(View.GONE);
                } else {
                    CommodityDetailPageView.getSellerLayout(this.view).setVisibility(View.VISIBLE);
                    if (!this.data.seller.imageUrl.equals("")) {

                        // One size is used for both sides: the seller image view's current width
                        // passed through DisplayUtil.dip2px.
                        int imageSize = DisplayUtil.dip2px((Context) this.activity, (float) CommodityDetailPageView.getSellerImageView(this.view).getWidth());
                        (CommodityDetailPageView.getActivity(this.view)).resourceLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, this.data.seller.imageUrl, imageSize, imageSize), CommodityDetailPageView.getSellerImageView(this.view), CommodityDetailPageView.getActivity(this.view).iconBitmap, imageSize, imageSize, null, 0);
                    }

                    if (!this.data.seller.caption.equals("")) {
                        CommodityDetailPageView.getSellerTitleView(this.view).setText(this.data.seller.caption);
                    }

                    if (!this.data.seller.thumbUrl.equals("")) {

                        // A bundled drawable is used when one matches, otherwise the image is loaded
                        int drawableId = DisplayUtil.getDrawableId(CommodityDetailPageView.getActivity(this.view), this.data.seller.thumbUrl);
                        // A result of 0 means no bundled drawable matched. The thumbnail URL is
                        // then loaded as given, without ApiClient.getImageUrl, sized to the
                        // picture view, with a "png" argument.
                        if (drawableId == 0) {

                            (CommodityDetailPageView.getActivity(this.view)).resourceLoader.loadImage(this.activity, this.data.seller.thumbUrl, CommodityDetailPageView.getSellerPicView(this.view), CommodityDetailPageView.getActivity(this.view).iconBitmap, CommodityDetailPageView.getSellerPicView(this.view).getWidth(), CommodityDetailPageView.getSellerPicView(this.view).getHeight(), "png", 1);
                        } else {
                            CommodityDetailPageView.getSellerPicView(this.view).setImageResource(drawableId);
                        }
                    }

                    // The link button gets a listener only when the view has a seller link item.
                    if (CommodityDetailPageView.getSellerLinkItem(this.view) != null) {
                        CommodityDetailPageView.getSellerLinkButton(this.view).setOnClickListener(new DetailLinkClickListener(this));
                    }
                }

                // The gallery needs a non-null, non-empty goods list whose first item has an image
                // URL; later items are not checked here. The size test comes before get(0), so an
                // empty list never reaches the index.
                if (this.data.goods != null && this.data.goods.size() != 0 && !this.data.goods.get(0).imageUrl.equals("")) {
                    CommodityDetailPageView.getGalleryLayout(this.view).setVisibility(View.VISIBLE);
                    GoodsGridAdapter adapter = new GoodsGridAdapter(this.view, CommodityDetailPageView.getActivity(this.view));
                    (CommodityDetailPageView.getGalleryView(this.view)).setAdapter(adapter);
                } else {
                    CommodityDetailPageView.getGalleryLayout(this.view).setVisibility(View.GONE);
                }

                // The share button gets its icon and listener whenever detail data exists,
                // whatever the other sections show.
                CommodityDetailPageView.getShareButton(this.view).setImageResource(drawable.button_icon_share);
                CommodityDetailPageView.getShareButton(this.view).setOnClickListener(new DetailShareClickListener(this));
            }
        }

        (CommodityDetailPageView.getActivity(this.view)).showHtmlInfo(CommodityDetailPageView.getPageData(this.view));
    }
}
