/*
 * Handles taps on the main SKU buttons of the detail page, the counterpart of SkuCheckListener. A
 * tap on a checked button clears the main selection, the SKU id and the stock text, and for items
 * with sub SKUs it enables every sub button; any other tap checks only the tapped button. With a
 * main SKU chosen, the page refreshes which sub buttons are enabled. Once the selection is
 * complete, the stock, unit price and id of that grid slot are applied. With no main SKU chosen,
 * the 99999 cap and the base price come back.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import yxad.com.client2779769.R;
import yxad.com.client2779769.component.MyBorderTextView;
import yxad.com.client2779769.view.WeShopDetailPageView;

public final class SkuClickListener implements View.OnClickListener {
    public SkuClickListener(WeShopDetailPageView detailPage) {
        this.detailPage = detailPage;
    }

    public final void onClick(View view) {
        // These are the row size and column for items without sub SKUs, where skus holds one entry
        // per main SKU.
        int defaultRowSize = 1;
        int defaultColumn = 0;
        MyBorderTextView clicked = (MyBorderTextView)view;
        if(clicked.isChecked()) {
            clicked.setChecked(false);
            // Clearing the id as well means AddToCartTask sends -1 until a new complete selection
            // is made.
            WeShopDetailPageView.setSelectedSkuIndex(this.detailPage, -1);
            WeShopDetailPageView.setSelectedSkuId(this.detailPage, -1L);
            WeShopDetailPageView.getStorageText(this.detailPage).setText("");
            clicked.invalidate();
            if(WeShopDetailPageView.getItemData(this.detailPage).detail.hasSubSku) {
                MyBorderTextView[] subSkuButtons = WeShopDetailPageView.getSubSkuButtons(this.detailPage);
                int count = subSkuButtons.length;

                for(int index = 0; index < count; ++index) {
                    MyBorderTextView subSkuButton = subSkuButtons[index];
                    subSkuButton.setEnabled(true);
                }
            }
        } else {
            // The tapped button is found by reference, and all others are unchecked, so at most
            // one main SKU is checked.
            for(int index = 0; index < WeShopDetailPageView.getSkuButtons(this.detailPage).length; ++index) {
                if(view != WeShopDetailPageView.getSkuButtons(this.detailPage)[index]) {
                    WeShopDetailPageView.getSkuButtons(this.detailPage)[index].setChecked(false);
                    WeShopDetailPageView.getSkuButtons(this.detailPage)[index].invalidate();
                } else {
                    WeShopDetailPageView.getSkuButtons(this.detailPage)[index].setChecked(true);
                    WeShopDetailPageView.setSelectedSkuIndex(this.detailPage, index);
                    WeShopDetailPageView.getSkuButtons(this.detailPage)[index].invalidate();
                }
            }
        }

        if(WeShopDetailPageView.getSelectedSkuIndex(this.detailPage) != -1) {
            if(WeShopDetailPageView.getItemData(this.detailPage).detail.hasSubSku) {
                // The page updates which sub SKU buttons can be used with this main SKU; the rule
                // for that is in refreshSubSkuEnabled.
                WeShopDetailPageView.refreshSubSkuEnabled(this.detailPage);
            }

            // The selection is complete when a sub SKU is chosen or the item has none; an item
            // with sub SKUs but no sub choice keeps its previous stock text and price.
            if(WeShopDetailPageView.getSelectedSubSkuIndex(this.detailPage) != -1 || !WeShopDetailPageView.getItemData(this.detailPage).detail.hasSubSku) {
                // one row per main sku, one column per sub sku
                SkuItem[] skus = WeShopDetailPageView.getItemData(this.detailPage).detail.skus;
                int skuIndex = WeShopDetailPageView.getSelectedSkuIndex(this.detailPage);
                int rowSize;
                if(WeShopDetailPageView.getItemData(this.detailPage).detail.hasSubSku) {
                    rowSize = WeShopDetailPageView.getItemData(this.detailPage).detail.subSkuValues.size();
                } else {
                    rowSize = 1;
                }

                // With 4 sub values and main index 2, rowOffset is 8, and sub index 3 gives slot
                // 11; without sub SKUs, rowSize 1 makes the slot equal to the main index.
                int rowOffset = skuIndex * rowSize;
                int column;
                if(WeShopDetailPageView.getItemData(this.detailPage).detail.hasSubSku) {
                    column = WeShopDetailPageView.getSelectedSubSkuIndex(this.detailPage);
                } else {
                    column = 0;
                }

                int stock = skus[column + rowOffset].stock;
                // The # in shopstorage is replaced by the stock number.
                WeShopDetailPageView.getStorageText(this.detailPage).setText(WeShopDetailPageView.getActivity(this.detailPage).getString(R.string.shopstorage).replace("#", String.valueOf(stock)));
                // The slot's stock becomes the upper limit of the quantity selector.
                WeShopDetailPageView.getQuantityRange(this.detailPage).setMax(stock);
                WeShopDetailPageView pricePage = this.detailPage;
                // The slot is computed again in the same way for the price and again for the id,
                // so all three lookups read the same entry.
                SkuItem[] priceSkus = WeShopDetailPageView.getItemData(this.detailPage).detail.skus;
                skuIndex = WeShopDetailPageView.getSelectedSkuIndex(this.detailPage);
                if(WeShopDetailPageView.getItemData(this.detailPage).detail.hasSubSku) {
                    rowSize = WeShopDetailPageView.getItemData(this.detailPage).detail.subSkuValues.size();
                } else {
                    rowSize = 1;
                }

                rowOffset = skuIndex * rowSize;
                if(WeShopDetailPageView.getItemData(this.detailPage).detail.hasSubSku) {
                    column = WeShopDetailPageView.getSelectedSubSkuIndex(this.detailPage);
                } else {
                    column = 0;
                }

                // price is held as a string, so a non-numeric value makes parseDouble throw out of
                // onClick.
                WeShopDetailPageView.setUnitPrice(pricePage, Double.parseDouble(priceSkus[rowOffset + column].price));
                TextView priceText = WeShopDetailPageView.getPriceText(this.detailPage);
                StringBuilder priceBuilder = (new StringBuilder("")).append(WeShopDetailPageView.getItemData(this.detailPage).detail.price.currency);
                double unitPrice = WeShopDetailPageView.getUnitPrice(this.detailPage);
                double quantity = (double)WeShopDetailPageView.getQuantityRange(this.detailPage).getQuantity();
                // The total is unit price times current quantity with two decimals after the
                // currency; 9.9 with quantity 2 gives 19.80.
                priceText.setText(priceBuilder.append(String.format("%.2f", new Object[]{Double.valueOf(unitPrice * quantity)})).toString());
                WeShopDetailPageView idPage = this.detailPage;
                SkuItem[] idSkus = WeShopDetailPageView.getItemData(this.detailPage).detail.skus;
                skuIndex = WeShopDetailPageView.getSelectedSkuIndex(this.detailPage);
                boolean hasSubSku = WeShopDetailPageView.getItemData(this.detailPage).detail.hasSubSku;
                if(hasSubSku) {
                    rowSize = WeShopDetailPageView.getItemData(this.detailPage).detail.subSkuValues.size();
                } else {
                    rowSize = defaultRowSize;
                }

                rowOffset = rowSize * skuIndex;
                if(WeShopDetailPageView.getItemData(this.detailPage).detail.hasSubSku) {
                    column = WeShopDetailPageView.getSelectedSubSkuIndex(this.detailPage);
                } else {
                    column = defaultColumn;
                }

                // This id is the SkuId that AddToCartTask sends and the SkuID that
                // BuyClickListener passes on.
                WeShopDetailPageView.setSelectedSkuId(idPage, idSkus[column + rowOffset].id);
            }
        } else {
            // With no main SKU, the quantity cap is 99999, the price falls back to the item's base
            // amount and the SKU id becomes -1.
            WeShopDetailPageView.getQuantityRange(this.detailPage).setMax(99999);
            WeShopDetailPageView.setUnitPrice(this.detailPage, Double.parseDouble(WeShopDetailPageView.getItemData(this.detailPage).detail.price.amount));
            WeShopDetailPageView.getPriceText(this.detailPage).setText((new StringBuilder("")).append(WeShopDetailPageView.getItemData(this.detailPage).detail.price.currency).append(String.format("%.2f", new Object[]{Double.valueOf(WeShopDetailPageView.getUnitPrice(this.detailPage) * (double)WeShopDetailPageView.getQuantityRange(this.detailPage).getQuantity())})).toString());
            WeShopDetailPageView.setSelectedSkuId(this.detailPage, -1L);
        }
    }

    private WeShopDetailPageView detailPage;
}
