package unnamed;

import java.util.ArrayList;

/**
 * The answer of /action/Catalog: the options of a choice that depends on another one.
 */
public final class CatalogResult {
	public AddressApiResult result;
	public ArrayList options = new ArrayList();

	public CatalogResult(JsonObject json) {
		result = new AddressApiResult(json.getJsonObject("StatusInfo"));
		options = json.getList("Options", CatalogOption::new);
	}
}
