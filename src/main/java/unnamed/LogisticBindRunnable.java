/*
 * Runs on the UI thread with a parsed logistics response. On success it walks the traces in order
 * and gives each one a date heading only when its calendar day differs from the last heading's
 * day, which is kept in the view's year, month and day fields. Traces after the first whose
 * heading day is today or yesterday get localized labels instead. It then binds the traces to the
 * adapter and writes the days and hours since the last trace into the summary text. On failure it
 * posts LogisticRefreshRunnable to show the server message.
 */
package unnamed;

import java.text.ParseException;
import java.util.Date;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.WeShopLogisticView;

final class LogisticBindRunnable implements Runnable
{
	final LogisticLoadTask outer;

	final LogisticInfo result;

	LogisticBindRunnable(LogisticLoadTask task, LogisticInfo info)
	{
		this.outer = task;
		this.result = info;
	}

	public final void run()
	{
		if (this.result.status.success)
		{
			for (int i = 0; i < this.result.data.traces.size(); i++)
			{
				try
				{
					LogisticItem item = this.result.data.traces.get(i);
					// A trace whose time fails to parse is skipped by the catch below and keeps
					// whatever dateLabel it already had.
					Date date = WeShopLogisticView.getDateFormat(outer.outer.view).parse(item.time);
					if (i == 0)
					{
						WeShopLogisticView.setYear(outer.outer.view, date.getYear());
						WeShopLogisticView.setMonth(outer.outer.view, date.getMonth());
						WeShopLogisticView.setDay(outer.outer.view, date.getDate());
						// The label is the text between the first hyphen and the first space, so a
						// time of form yyyy-MM-dd HH:mm:ss gives MM-dd.
						item.dateLabel = item.time.substring(item.time.indexOf("-") + 1, item.time.indexOf(" "));
					}
					else
					{
						// The nested tests together form a same-day check against the last
						// heading's date. A mismatch in year, month or day stores the new date and
						// gives this trace a heading.
						if (WeShopLogisticView.getYear(outer.outer.view) == date.getYear())
						{
							if (WeShopLogisticView.getMonth(outer.outer.view) == date.getMonth())
							{
								if (WeShopLogisticView.getDay(outer.outer.view) == date.getDate())
								{
									item.dateLabel = "";
								}
								else
								{
									WeShopLogisticView.setYear(outer.outer.view, date.getYear());
									WeShopLogisticView.setMonth(outer.outer.view, date.getMonth());
									WeShopLogisticView.setDay(outer.outer.view, date.getDate());
									item.dateLabel = item.time.substring(item.time.indexOf("-") + 1, item.time.indexOf(" "));
								}
							}
							else
							{
								WeShopLogisticView.setYear(outer.outer.view, date.getYear());
								WeShopLogisticView.setMonth(outer.outer.view, date.getMonth());
								WeShopLogisticView.setDay(outer.outer.view, date.getDate());
								item.dateLabel = item.time.substring(item.time.indexOf("-") + 1, item.time.indexOf(" "));
							}
						}
						else
						{
							WeShopLogisticView.setYear(outer.outer.view, date.getYear());
							WeShopLogisticView.setMonth(outer.outer.view, date.getMonth());
							WeShopLogisticView.setDay(outer.outer.view, date.getDate());
							item.dateLabel = item.time.substring(item.time.indexOf("-") + 1, item.time.indexOf(" "));
						}
						if (!item.dateLabel.equals(""))
						{
							// A trace gets the today label only when its year, month and day all
							// match the current date.
							Date date1 = new Date();
							if (date.getYear() == date1.getYear())  
							{
								if (date.getMonth() == date1.getMonth())
								{
									if (date.getDate() == date1.getDate()) 
									{
										item.dateLabel = WeShopLogisticView.getActivity(outer.outer.view).getString(R.string.shoptoday);
									}
								}
							}
							// a date one day before today is shown as "yesterday"
							DateHelper dateHelper = new DateHelper(date);
							// If adding one day to the trace date lands on today, the trace was
							// yesterday. A date that matched today lands on tomorrow here, so the
							// two labels never both apply.
							dateHelper.addDays(1);
							if (dateHelper.getYear() == date1.getYear())  
							{
								if (dateHelper.getMonth() == date1.getMonth())
								{
									if (dateHelper.getDate() == date1.getDate())
									{
										item.dateLabel = WeShopLogisticView.getActivity(outer.outer.view).getString(R.string.shopyesterday);
									}
								}
							}
						}
					}
				}
				catch (ParseException e)
				{
					e.printStackTrace();
				}
			}

			WeShopLogisticView.getAdapter(outer.outer.view).setItems(this.result.data.traces);
			WeShopLogisticView.getAdapter(outer.outer.view).notifyDataSetChanged();

			try
			{
				if (this.result.data.traces.size() > 0)
				{
					// The view's date fields are overwritten only after every heading has been
					// assigned, so the loop above is unaffected.
					Date currentTime = new Date();
					WeShopLogisticView.setYear(outer.outer.view, currentTime.getYear());
					WeShopLogisticView.setMonth(outer.outer.view, currentTime.getMonth());
					WeShopLogisticView.setDay(outer.outer.view, currentTime.getDay());
					// The last trace in the list is the reference point for the elapsed time.
					LogisticItem temp = this.result.data.traces.get(this.result.data.traces
							.size() - 1);
					Date date = WeShopLogisticView.getDateFormat(outer.outer.view).parse(temp.time);
					// Integer division truncates. A gap of 50 hours gives days = 2 and hours = 50
					// - 48 = 2.
					long days = (currentTime.getTime() - date.getTime())
							/ 1000L / 24L / 60L / 60L;
					long hours = (currentTime.getTime() - date.getTime())
							/ 1000L / 60L / 60L - days * 24L;
					// The # in the template takes the days and the * takes the hours.
					WeShopLogisticView.getSummaryText(outer.outer.view).setText(
							WeShopLogisticView.getActivity(outer.outer.view).getString(R.string.shoplogistic)
									.replace("#", String.valueOf(days)).replace("*", String.valueOf(hours)));
				}
			} catch (ParseException e)
			{
				e.printStackTrace();
			}
		}
		else
		{
			WeShopLogisticView.getHandler(outer.outer.view).post(
					new LogisticRefreshRunnable(this));
		}
	}
}
