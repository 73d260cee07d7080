package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A province, city or district of the city selector. code asks the server for its children.
 * Parcelable for the "preCity" list handed between selector levels, Serializable inside
 * CityListInfo. JSON: {"ID":11,"Code":11,"Name":"..."}.
 */
public class CityEntry implements Parcelable, Serializable {
	private static final long serialVersionUID = 1L;

	public int id;
	public int code;
	public String name = "";

	public CityEntry(JsonObject json) {
		id = json.getInt("ID");
		code = json.getInt("Code");
		name = json.getString("Name");
	}

	private CityEntry(Parcel in) {
		id = in.readInt();
		code = in.readInt();
		name = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(id);
		out.writeInt(code);
		out.writeString(name);
	}

	public static final Parcelable.Creator<CityEntry> CREATOR = new Parcelable.Creator<CityEntry>() {
		@Override
		public CityEntry createFromParcel(Parcel in) {
			return new CityEntry(in);
		}

		@Override
		public CityEntry[] newArray(int size) {
			return new CityEntry[size];
		}
	};
}
