package unnamed;

import android.widget.CompoundButton;

import yxad.com.client2779769.view.ActionView;

public final class AttachCheckedListener implements
		CompoundButton.OnCheckedChangeListener {
	private ActionView view;
	private AttachEntry entry;

	public AttachCheckedListener(ActionView view, AttachEntry entry) {
		this.view = view;
		this.entry = entry;
	}

	// Keeps the comma-separated selected values of this entry in sync with the check box.
	public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
		CheckTag tag = (CheckTag) button.getTag();
		KeyValuePair pair;
		// Values are kept as "a,b," with a trailing comma. Checking "c" on "a," gives "a,c,", and
		// unchecking "a" then leaves "c,".
		if (isChecked) {
			if (ActionView.getSelectedValues(this.view) != null) {
				if (ActionView.getSelectedValues(this.view)
						.size() > 0) {
					for (int i = 0; i < ActionView.getSelectedValues(this.view)
							.size(); ++i) {
						if (((KeyValuePair) ActionView.getSelectedValues(this.view)
								.get(i)).key
								.equals(this.entry.key)) {
							if (("," + ((KeyValuePair) ActionView.getSelectedValues(this.view)
									.get(i)).value)
									.indexOf("," + tag.value + ",") < 0) {
								// A value already found in the string is not appended a second
								// time.
								KeyValuePair selected = (KeyValuePair) ActionView.getSelectedValues(this.view)
										.get(i);
								selected.value = selected.value + tag.value
										+ ",";
							}
							return;
						}
					}

					// With a non-empty list the method returns above once a pair for this key
					// is found.
				}
			}

			// An empty list, or one without a pair for this key, gets a new pair holding just
			// this value, for example "a,".
			ActionView.getSelectedValues(this.view).add(
					new KeyValuePair(this.view, this.entry.key, tag.value
							+ ","));
		} else {
			for (int j = 0; j < ActionView.getSelectedValues(this.view)
					.size(); ++j) {
				if (((KeyValuePair) ActionView.getSelectedValues(this.view).get(j)).key
						.equals(this.entry.key)) {
					if (("," + ((KeyValuePair) ActionView.getSelectedValues(this.view).get(j)).value)
							.indexOf("," + tag.value + ",") >= 0) {
						pair = (KeyValuePair) ActionView.getSelectedValues(this.view)
								.get(j);
						pair.value = ("," + pair.value).replace(
								"," + tag.value + ",", ",").substring(1);
					}
				}
			}
		}

	}
}
