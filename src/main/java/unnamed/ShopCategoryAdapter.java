/*
 * Two-level list adapter for the category popup. The groups are ClassifyGroup objects, and each
 * group's children list holds ClassifyChild objects. A group row shows its name and an icon that
 * is hidden when the group has no children. A child row shows its name and gets a
 * CategoryChildClickListener, which hides the owner popup and starts a category search. Both kinds
 * of row are reused through holders stored in the view tag.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.R;

final class ShopCategoryAdapter extends BaseExpandableListAdapter
{
	private ArrayList groups = new ArrayList();
	private BaseActivity activity;
	private LayoutInflater inflater;
	/**
	 * Read by CategoryChildClickListener to hide the popup and to reach its home view for the
	 * search.
	 */
	final ClassifyPopupView owner;

	public ShopCategoryAdapter(ClassifyPopupView paramWeShopShopCategoryPopupView, BaseActivity paramBaseActivity, ArrayList paramArrayList)
	{
		this.owner = paramWeShopShopCategoryPopupView;
		this.activity = paramBaseActivity;
		this.groups = paramArrayList;
		this.inflater = LayoutInflater.from(this.activity);
	}

	public final Object getChild(int paramInt1, int paramInt2)
	{
		return ((ClassifyGroup)this.groups.get(paramInt1)).children.get(paramInt2);
	}

	public final long getChildId(int paramInt1, int paramInt2)
	{
		return paramInt2;
	}

	public final int getChildrenCount(int paramInt)
	{
		return ((ClassifyGroup)this.groups.get(paramInt)).children.size();
	}

	public final View getChildView(int paramInt1, int paramInt2, boolean paramBoolean, View paramView, ViewGroup paramViewGroup)
	{
		CategoryChildViewHolder localCategoryChildViewHolder;
		// Only a newly inflated child row runs findViewById; a recycled row gets its holder back
		// from the tag.
		if (paramView == null)
		{
			localCategoryChildViewHolder = new CategoryChildViewHolder(owner);
			paramView = this.inflater.inflate(R.layout.categorie_child_item, null);
			localCategoryChildViewHolder.nameView = ((TextView)paramView.findViewById(R.id.name));
			paramView.setTag(localCategoryChildViewHolder);
		}
		else
		{
			localCategoryChildViewHolder = (CategoryChildViewHolder)paramView.getTag();
		}

		ClassifyChild localClassifyChild = (ClassifyChild)((ClassifyGroup)this.groups.get(paramInt1)).children.get(paramInt2);
		// A null or empty name is shown as empty text. The explicit setText("") also clears the
		// text a recycled row still shows.
		if ((localClassifyChild.name != null) && (!localClassifyChild.name.equals("")))
			localCategoryChildViewHolder.nameView.setText(localClassifyChild.name);
		else
			localCategoryChildViewHolder.nameView.setText("");
		// A new listener is attached on every bind, so a recycled row always acts for the child it
		// now shows.
		paramView.setOnClickListener(new CategoryChildClickListener(this, localClassifyChild));
		return paramView;
	}

	public final Object getGroup(int paramInt)
	{
		return (ClassifyGroup)this.groups.get(paramInt);
	}

	public final int getGroupCount()
	{
		return this.groups.size();
	}

	public final long getGroupId(int paramInt)
	{
		return paramInt;
	}

	public final View getGroupView(int paramInt, boolean paramBoolean, View paramView, ViewGroup paramViewGroup)
	{
		CategoryGroupViewHolder localCategoryGroupViewHolder;
		if (paramView == null)
		{
			localCategoryGroupViewHolder = new CategoryGroupViewHolder(owner);
			paramView = this.inflater.inflate(R.layout.categorie_group_item, null);
			localCategoryGroupViewHolder.nameView = ((TextView)paramView.findViewById(R.id.name));
			localCategoryGroupViewHolder.iconView = ((ImageView)paramView.findViewById(R.id.imageview));
			paramView.setTag(localCategoryGroupViewHolder);
		}
		else
		{
			localCategoryGroupViewHolder = (CategoryGroupViewHolder)paramView.getTag();
		}

		ClassifyGroup localClassifyGroup = (ClassifyGroup)this.groups.get(paramInt);
		// With no children the icon is made INVISIBLE rather than GONE, so it still takes up its
		// space and the group row layout stays the same.
		if (localClassifyGroup.children.size() == 0)
			localCategoryGroupViewHolder.iconView.setVisibility(View.INVISIBLE);
		else
			localCategoryGroupViewHolder.iconView.setVisibility(View.VISIBLE);
		if ((localClassifyGroup.name != null) && (!localClassifyGroup.name.equals("")))
			localCategoryGroupViewHolder.nameView.setText(localClassifyGroup.name);
		else
			localCategoryGroupViewHolder.nameView.setText("");
		return paramView;
	}

	/**
	 * Returns false because ids are only positions in the current lists and do not follow an item
	 * when the data changes.
	 */
	public final boolean hasStableIds()
	{
		return false;
	}

	public final boolean isChildSelectable(int paramInt1, int paramInt2)
	{
		return true;
	}
}
