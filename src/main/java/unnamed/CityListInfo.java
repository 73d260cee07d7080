package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Answer of a city list request: the cities of one level and whether they have a further level,
 * in which case the city selector is shown.
 * JSON: {"StatusInfo":{...},"HasChildren":true,"Cities":[CityEntry...]}.
 */
public class CityListInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public AddressApiResult status;
	public boolean hasChildren;
	public ArrayList cities = new ArrayList();

	public CityListInfo(JsonObject json) {
		status = new AddressApiResult(json.getJsonObject("StatusInfo"));
		hasChildren = json.getBoolean("HasChildren");
		cities = json.getList("Cities", CityEntry::new);
	}
}
