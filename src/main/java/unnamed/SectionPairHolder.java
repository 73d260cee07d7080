/*
 * Holds two CategoryItem sections, primary and secondary, as public fields.
 */
package unnamed;

import yxad.com.client2779769.view.WeShopPersonalCenterView;

public final class SectionPairHolder {
    public CategoryItem primarySection;
    public CategoryItem secondarySection;

    public SectionPairHolder(WeShopPersonalCenterView view) {
    }
}
