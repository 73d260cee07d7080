package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A picture album of the phone, offered when pictures are picked for an evaluation. pictures holds
 * the picture paths after a first slot that the album screen keeps for the camera tile, so an
 * album of 3 pictures has 4 entries.
 */
public class AlbumInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public String title = "";
	public ArrayList pictures = new ArrayList();

	/** The album screen fills title and pictures. */
	public AlbumInfo() {
	}
}
