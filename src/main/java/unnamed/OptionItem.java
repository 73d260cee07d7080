/*
 * A holder for a label string and an int count, built for OptionListActivity.
 */
package unnamed;

import yxad.com.client2779769.OptionListActivity;

public final class OptionItem {
   String label = "";
   int count = 0;

   public OptionItem(OptionListActivity activity, String label, int count) {
      this.label = label;
      this.count = count;
   }
}
