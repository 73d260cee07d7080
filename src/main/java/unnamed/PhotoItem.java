package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of a picture selection, passed between the evaluation and album screens as the
 * "SelectedPics" list. type 1 is a picture of the phone's media store (id is its media id), type 3
 * the trailing "add" tile. progress (0-100) is the upload progress; failed is 1 after a failed
 * upload. source 1 means the upload reads the picture's file, found by fileName.
 */
public class PhotoItem extends ProgressState implements Parcelable {

	public String id = "";
	public int type;
	public int state;
	public int failed;
	public int source;
	public String fileName;

	public PhotoItem() {
	}

	private PhotoItem(Parcel in) {
		id = in.readString();
		type = in.readInt();
		state = in.readInt();
		failed = in.readInt();
		source = in.readInt();
		fileName = in.readString();
		progress = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(id);
		out.writeInt(type);
		out.writeInt(state);
		out.writeInt(failed);
		out.writeInt(source);
		out.writeString(fileName);
		out.writeInt(progress);
	}

	public static final Parcelable.Creator<PhotoItem> CREATOR = new Parcelable.Creator<PhotoItem>() {
		@Override
		public PhotoItem createFromParcel(Parcel in) {
			return new PhotoItem(in);
		}

		@Override
		public PhotoItem[] newArray(int size) {
			return new PhotoItem[size];
		}
	};
}
