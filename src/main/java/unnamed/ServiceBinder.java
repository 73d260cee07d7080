/*
 * Binder for CheckNewService connections; its constructor keeps nothing from the service passed
 * in.
 */
package unnamed;

import android.os.Binder;

import yxad.com.client2779769.CheckNewService;

/**
 * for service connection
 */
public final class ServiceBinder extends Binder {

	public ServiceBinder(CheckNewService service) {
    }
}
