/*
 * Mutable holder pairing one string key with one string value.
 */
package unnamed;

import yxad.com.client2779769.view.ActionView;

public final class KeyValuePair
{
    public String key;
    public String value;

    public KeyValuePair(ActionView actionView,String key,String value)
    {
        this.key = key;
        this.value = value;
    }
}
