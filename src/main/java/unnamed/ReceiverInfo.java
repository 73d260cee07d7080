package unnamed;

import java.io.Serializable;

/** A saved receiver address. */
public class ReceiverInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public int id;
	public String name = "";
	public String mobile = "";
	public String phone = "";
	public String address = "";
	public int cityId;
	public int areaId;
	public int provinceId;
	public int districtId;
	/** The names of the province, city and district, as the server gives them. */
	public String provinceName = "";
	public String cityName = "";
	public String districtName = "";

	/** A new address, filled in by the add form. */
	public ReceiverInfo() {
	}

	public ReceiverInfo(JsonObject json) {
		id = json.getInt("ID");
		name = json.getString("Name");
		mobile = json.getString("Mobile");
		phone = json.getString("Phone");
		address = json.getString("Address");
		cityId = json.getInt("CityID");
		areaId = json.getInt("AreaID");
		provinceId = json.getInt("ProvinceID");
		districtId = json.getInt("DistrictID");
		provinceName = json.getString("ProvinceName");
		cityName = json.getString("CityName");
		districtName = json.getString("DistrictName");
	}
}
