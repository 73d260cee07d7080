package unnamed;

import android.view.View;

import yxad.com.client2779769.view.PersonDetailPageView;

/**
 * "More" under a person's posts: loads the page again with the next page of posts.
 */
final class PersonListMoreClickListener implements View.OnClickListener {
	private PersonDetailPageView view;
	private PersonList list;

	PersonListMoreClickListener(PersonDetailPageView view, PersonList list) {
		this.view = view;
		this.list = list;
	}

	@Override
	public final void onClick(View v) {
		PersonDetailPageView.showNextPage(view, list.nextPage);
	}
}
