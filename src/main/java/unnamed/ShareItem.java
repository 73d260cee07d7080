/*
 * Holds one share target's icon resource, display name and the share type code that ShareRunnable
 * sends; the activity argument is not stored.
 */
package unnamed;

import yxad.com.client2779769.ShareActivity;

public final class ShareItem {

    public ShareItem(ShareActivity parent, Integer integer, String s, int type) {
        iconRes = integer;
        name = s;
        shareType = type;
    }

    Integer iconRes;

    String name;
    
    int shareType;
    
}
