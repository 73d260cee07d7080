package unnamed;

import java.io.Serializable;

/**
 * Handed to the next screen with an action that belongs to a group: the screen then shows the
 * group's entries as sub tabs, from the category when there is one, else from the module.
 */
public class InnerItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public boolean hasSubTabs;
	public Category category;
	public ModuleData moduleData;

	public InnerItem(boolean hasSubTabs, Category category, ModuleData moduleData) {
		this.hasSubTabs = hasSubTabs;
		this.category = category;
		this.moduleData = moduleData;
	}
}
