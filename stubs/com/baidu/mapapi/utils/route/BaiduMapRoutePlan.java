// Stand-in for the map SDK's BaiduMapRoutePlan: starts the map app's driving directions from the
// start point to the end point (a baidumap:// view intent); throws IllegalStateException when no
// installed app takes that intent.
package com.baidu.mapapi.utils.route;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class BaiduMapRoutePlan {
    public static void openBaiduMapDrivingRoute(RouteParaOption option, Context context) {
        Uri uri = Uri.parse("baidumap://map/direction?origin=" + option.startPoint.latitude + ","
                + option.startPoint.longitude + "&destination=" + option.endPoint.latitude + ","
                + option.endPoint.longitude + "&mode=driving");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            throw new IllegalStateException("no map app to open " + uri);
        }
        context.startActivity(intent);
    }
}
