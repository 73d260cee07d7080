package unnamed;

import yxad.com.client2779769.view.WeShopDetailPageView;

/**
 * Sets the total price text to the currency followed by quantity times unit price with two
 * decimals. For example, 3 at 9.5 gives 28.50. The quantity is read from the range, not from the
 * argument.
 */
public final class PriceTextListener implements PriceListener {
	private WeShopDetailPageView view;

	public PriceTextListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onChange(int value) {
		WeShopDetailPageView
				.getPriceText(view)
				.setText(
						WeShopDetailPageView.getItemData(view).detail.price.currency
								+ String.format("%.2f",
										WeShopDetailPageView.getQuantityRange(view)
												.getQuantity()
												* WeShopDetailPageView.getUnitPrice(view)));
	}
}
