// Stand-in for the map SDK's MKGeneralListener: told of network and key-permission errors by BMapManager.
package com.baidu.mapapi;

public interface MKGeneralListener {
	void onGetNetworkState(int error);

	void onGetPermissionState(int error);
}
