// Stand-in for the map SDK's Overlay: something a MapView draws on the map; here it draws nothing.
package com.baidu.mapapi.map;

public class Overlay {
}
