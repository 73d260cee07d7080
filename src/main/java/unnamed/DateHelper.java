package unnamed;

import java.util.Calendar;
import java.util.Date;

/**
 * Date arithmetic whose getters read like java.util.Date's, so results compare directly with
 * Date.getYear() (year - 1900), getMonth() (0-11) and getDate() (day of the month, 1-31).
 */
public final class DateHelper {
	private final Calendar calendar = Calendar.getInstance();

	public DateHelper(Date date) {
		calendar.setTime(date);
	}

	public void addDays(int days) {
		calendar.add(Calendar.DAY_OF_MONTH, days);
	}

	public int getYear() {
		return calendar.get(Calendar.YEAR) - 1900;
	}

	public int getMonth() {
		return calendar.get(Calendar.MONTH);
	}

	public int getDate() {
		return calendar.get(Calendar.DAY_OF_MONTH);
	}
}
