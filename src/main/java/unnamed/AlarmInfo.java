package unnamed;

/**
 * One new-content alert: which app and message it belongs to, its text, and what it opens
 * (ZhuiType/ZhuiID). Travels between the receivers, the alert screen and main as Bundle extras.
 */
public final class AlarmInfo {
	public int scId;
	public int softId;
	/** Id of the newest message; also the notification id. */
	public long newLastId;
	public String newContent = "";
	public int zhuiType;
	public int zhuiId;
}
