// Stand-in for the map SDK's OverlayOptions: the options of an overlay to add (only markers here).
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
