/*
 * Handles taps on the sub-SKU buttons of the detail page and keeps the selection, stock, price and
 * chosen SKU id in step. A tap on a checked button clears the sub selection and the stock text,
 * and enables every main SKU button; any other tap checks only the tapped button. With a sub SKU
 * chosen, main SKUs whose grid slot is null are disabled, and if a main SKU is also chosen, that
 * slot's stock, price and id are applied. With no sub SKU chosen, the quantity cap returns to
 * 99999 and the price to the base price.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import yxad.com.client2779769.R;
import yxad.com.client2779769.component.MyBorderTextView;
import yxad.com.client2779769.view.WeShopDetailPageView;

public final class SkuCheckListener implements View.OnClickListener
{
    private WeShopDetailPageView detailPage;

    public SkuCheckListener(WeShopDetailPageView detailPage) {
        this.detailPage = detailPage;
    }

    public final void onClick(View view) {
        MyBorderTextView clicked = (MyBorderTextView)view;
        // Tapping the button that is already checked turns it off.
        if(clicked.isChecked()) {
            clicked.setChecked(false);
            // -1 means no sub SKU is selected, and it is the value tested after this branch.
            WeShopDetailPageView.setSelectedSubSkuIndex(this.detailPage, -1);
            WeShopDetailPageView.getStorageText(this.detailPage).setText("");
            clicked.invalidate();
            MyBorderTextView[] skuButtons = WeShopDetailPageView.getSkuButtons(this.detailPage);
            int count = skuButtons.length;
            int index = 0;

            // With no sub SKU chosen, nothing limits the main SKUs, so all of them are enabled.
            while(index < count)
            {
                MyBorderTextView skuButton = skuButtons[index];
                skuButton.setEnabled(true);
                ++index;
            }
        } else {
            for (int subSkuIndex = 0; subSkuIndex < WeShopDetailPageView.getSubSkuButtons(this.detailPage).length; subSkuIndex++) {
                // Compared by reference with the tapped view; if the view were not in this array,
                // nothing would be checked and the selected index would keep its old value.
                if (view != WeShopDetailPageView.getSubSkuButtons(this.detailPage)[subSkuIndex]) {
                    WeShopDetailPageView.getSubSkuButtons(this.detailPage)[subSkuIndex].setChecked(false);
                    WeShopDetailPageView.getSubSkuButtons(this.detailPage)[subSkuIndex].invalidate();
                } else {
                    WeShopDetailPageView.getSubSkuButtons(this.detailPage)[subSkuIndex].setChecked(true);
                    WeShopDetailPageView.setSelectedSubSkuIndex(this.detailPage, subSkuIndex);
                    WeShopDetailPageView.getSubSkuButtons(this.detailPage)[subSkuIndex].invalidate();
                }
            }
        }
        if(WeShopDetailPageView.getSelectedSubSkuIndex(this.detailPage) != -1) {
            // disable main skus that have no entry for the chosen sub sku
            for(int skuIndex = 0; skuIndex < WeShopDetailPageView.getItemData(this.detailPage).detail.skuValues.size(); ++skuIndex) {
                // skus is a flat grid with subSkuValues.size() columns per main SKU row; with 3
                // sub values, main index 2 and sub index 1, the slot is 3*2+1 = 7.
                if(WeShopDetailPageView.getItemData(this.detailPage).detail.skus[WeShopDetailPageView.getItemData(this.detailPage).detail.subSkuValues.size() * skuIndex + WeShopDetailPageView.getSelectedSubSkuIndex(this.detailPage)] == null) {
                    WeShopDetailPageView.getSkuButtons(this.detailPage)[skuIndex].setEnabled(false);
                } else {
                    WeShopDetailPageView.getSkuButtons(this.detailPage)[skuIndex].setEnabled(true);
                }
            }
            // Stock and price are updated only when both a main and a sub SKU are selected;
            // otherwise the previous stock text and price stay.
            if(WeShopDetailPageView.getSelectedSkuIndex(this.detailPage) != -1) {
                // Uses the same slot formula; the stock from this slot sets the stock text and
                // caps the quantity.
                int stock = WeShopDetailPageView.getItemData(this.detailPage).detail.skus[WeShopDetailPageView.getSelectedSkuIndex(this.detailPage) * WeShopDetailPageView.getItemData(this.detailPage).detail.subSkuValues.size() + WeShopDetailPageView.getSelectedSubSkuIndex(this.detailPage)].stock;
                // The # in shopstorage is replaced by the stock, so a stock of 8 shows 8 in its
                // place.
                WeShopDetailPageView.getStorageText(this.detailPage).setText(WeShopDetailPageView.getActivity(this.detailPage).getString(R.string.shopstorage).replace("#", String.valueOf(stock)));
                WeShopDetailPageView.getQuantityRange(this.detailPage).setMax(stock);
                // price is held as a string and parsed here, so a non-numeric value makes
                // parseDouble throw out of onClick.
                WeShopDetailPageView.setUnitPrice(this.detailPage, Double.parseDouble(WeShopDetailPageView.getItemData(this.detailPage).detail.skus[WeShopDetailPageView.getSelectedSkuIndex(this.detailPage) * WeShopDetailPageView.getItemData(this.detailPage).detail.subSkuValues.size() + WeShopDetailPageView.getSelectedSubSkuIndex(this.detailPage)].price));
                TextView priceText = WeShopDetailPageView.getPriceText(this.detailPage);
                StringBuilder priceBuilder = (new StringBuilder("")).append(WeShopDetailPageView.getItemData(this.detailPage).detail.price.currency);
                double unitPrice = WeShopDetailPageView.getUnitPrice(this.detailPage);
                double quantity = (double)WeShopDetailPageView.getQuantityRange(this.detailPage).getQuantity();
                // Shows the currency followed by unit price times current quantity with two
                // decimals; 12.5 with quantity 3 gives 37.50.
                priceText.setText(priceBuilder.append(String.format("%.2f", new Object[]{Double.valueOf(unitPrice * quantity)})).toString());
                WeShopDetailPageView.setSelectedSkuId(this.detailPage, WeShopDetailPageView.getItemData(this.detailPage).detail.skus[WeShopDetailPageView.getSelectedSkuIndex(this.detailPage) * WeShopDetailPageView.getItemData(this.detailPage).detail.subSkuValues.size() + WeShopDetailPageView.getSelectedSubSkuIndex(this.detailPage)].id);
            }
        } else {
            // 99999 is the quantity cap while no sub SKU is selected.
            WeShopDetailPageView.getQuantityRange(this.detailPage).setMax(99999);
            WeShopDetailPageView.setUnitPrice(this.detailPage, Double.parseDouble(WeShopDetailPageView.getItemData(this.detailPage).detail.price.amount));
            WeShopDetailPageView.getPriceText(this.detailPage).setText((new StringBuilder("")).append(WeShopDetailPageView.getItemData(this.detailPage).detail.price.currency).append(String.format("%.2f", new Object[]{Double.valueOf(WeShopDetailPageView.getUnitPrice(this.detailPage) * (double)WeShopDetailPageView.getQuantityRange(this.detailPage).getQuantity())})).toString());
            // The id is reset to -1 even if a main SKU is still checked, so AddToCartTask sends -1
            // until a full pair is chosen again.
            WeShopDetailPageView.setSelectedSkuId(this.detailPage, -1L);
        }
    }
}
