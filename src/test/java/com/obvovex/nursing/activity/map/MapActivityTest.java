/*
 * Tests MapActivity reached from a visit's address row or opened with explicit coordinates.
 * openMap sets everything up before any screen exists: permissions, a network last-known fix, a
 * stubbed geocoder and a created MyLocationService. It then opens the P1001 detail, waits for its
 * address and taps it. Assertions read the BaiduMap directly: overlays for the address marker, the
 * info window and map status for the camera, and location data for the phone. The address sits at
 * latitude 30.26 and the phone at 30.28, so each assertion shows which one a view is using.
 */
package com.obvovex.nursing.activity.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.location.LocationService;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.obvovex.nursing.AppTestBase;
import com.obvovex.nursing.R;
import com.obvovex.nursing.activity.NursingDetails.NursingDetailsActivity;
import com.obvovex.nursing.service.MyLocationService;

import static com.obvovex.nursing.activity.userInfo.UserInfoActivityTest.click;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.Collections;
import java.util.Locale;

public class MapActivityTest extends AppTestBase {
    static final String ADDRESS = "杭州市西湖区北山街道曙光路18号";

    /**
     * The phone is at 30.28,120.16 (a network fix, taken by MyLocationService into GpsModel); the geocoder
     * answers every look-up with the given place. Opens today's P1001 visit and taps its address row.
     */
    private static MapActivity openMap(Address place) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_NETWORK_STATE);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(30.28);
        fix.setLongitude(120.16);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
        // The geocoder returned by LocationService.getGeocoder is stubbed with a one-element list,
        // so forward and reverse look-ups give the same place.
        shadowOf(LocationService.getGeocoder(app)).setFromLocation(Collections.singletonList(place));
        // The service is created after the fix and stub are in place, so it reads that fix.
        Robolectric.buildService(MyLocationService.class).create();
        login();
        Intent visit = new Intent(app, NursingDetailsActivity.class)
                .putExtra(NursingDetailsActivity.PLAN_ID, "P1001")
                .putExtra(NursingDetailsActivity.FIRST_SERVER_TIME, LocalDate.now() + " 09:00:00");
        final NursingDetailsActivity detail = Robolectric.buildActivity(NursingDetailsActivity.class, visit).setup().get();
        waitUntil("the visit", () -> texts(detail.getWindow().getDecorView()).contains(ADDRESS));
        click(detail, R.id.agent_address_rl);
        // next is expected to return the MapActivity started by the address row.
        return next(detail);
    }

    /**
     * Only the city is set, so hasLatitude() and hasLongitude() stay false until a test sets
     * coordinates.
     */
    private static Address hangzhou() {
        Address place = new Address(Locale.CHINA);
        place.setLocality("杭州市");
        return place;
    }

    @Test
    public void marksTheAddressRecentresAndOffersTheMapApp() {
        Address place = hangzhou();
        place.setLatitude(30.26);
        place.setLongitude(120.13);
        final MapActivity map = openMap(place);
        final BaiduMap baiduMap = map.bmapView.getMap();
        waitUntil("the marker", () -> !baiduMap.getOverlays().isEmpty());
        Marker marker = baiduMap.getOverlays().get(0);
        assertEquals(ADDRESS, marker.getTitle());
        // The marker, the info window and the camera follow the address at 30.26, while the
        // location layer holds the phone's 30.28.
        assertEquals(30.26, marker.getPosition().latitude, 1e-9);
        assertEquals(30.26, baiduMap.getInfoWindow().position.latitude, 1e-9);
        assertEquals(30.26, baiduMap.getMapStatus().target.latitude, 1e-9);
        assertEquals(30.28, baiduMap.getLocationData().latitude, 1e-9);

        // closing the info window, then tapping the marker shows it again
        baiduMap.getInfoWindow().listener.onInfoWindowClick();
        // onMarkerClick returning true means the tap was consumed, and the info window is back at
        // the address.
        assertTrue(baiduMap.getOnMarkerClickListener().onMarkerClick(marker));
        assertEquals(30.26, baiduMap.getInfoWindow().position.latitude, 1e-9);

        // The my-site button recentres the camera from the address at 30.26 to the phone at 30.28.
        click(map, R.id.getlocation_mysite_btn);
        assertEquals(30.28, baiduMap.getMapStatus().target.latitude, 1e-9);

        // no map app: navigation offers to install one
        click(map, R.id.tv_tite_right);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.getContentView().getText().toString().startsWith("您尚未安装百度地图app"));
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // The positive button starts an ACTION_VIEW intent rather than doing anything in the map.
        assertEquals(Intent.ACTION_VIEW, shadowOf(map).getNextStartedActivity().getAction());
    }

    @Test
    public void givenCoordinatesStayCentredWhenTheFirstFixArrives() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_NETWORK_STATE);
        // The coordinates come in extras, so no geocoding is needed and the marker exists right
        // after setup without any wait.
        Intent target = new Intent(app, MapActivity.class).putExtra("type", 60000)
                .putExtra("lat", 30.26).putExtra("lon", 120.13).putExtra("address", ADDRESS);
        MapActivity map = Robolectric.buildActivity(MapActivity.class, target).setup().get();
        BaiduMap baiduMap = map.bmapView.getMap();
        assertEquals(ADDRESS, baiduMap.getOverlays().get(0).getTitle());
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(30.28);
        fix.setLongitude(120.16);
        fix.setTime(System.currentTimeMillis());
        // simulateLocation delivers a fix to registered listeners. After it lands, the camera must
        // still be on the given 30.26, not the phone's 30.28.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        waitUntil("the fix", () -> baiduMap.getLocationData() != null);
        assertEquals(30.26, baiduMap.getMapStatus().target.latitude, 1e-9);
    }

    @Test
    public void anUnknownAddressIsReportedAndTheMapStaysOnThePhone() {
        // The geocoder answers with a place without coordinates, so the address cannot be placed
        // on the map.
        final MapActivity map = openMap(hangzhou()); // the city is known, the street is not
        waitUntil("the not-found toast", () -> "抱歉，未能找到结果".equals(toast()));
        BaiduMap baiduMap = map.bmapView.getMap();
        assertTrue(baiduMap.getOverlays().isEmpty());
        // With no marker, the camera stays on the phone's fix at 30.28.
        assertEquals(30.28, baiduMap.getMapStatus().target.latitude, 1e-9);
        click(map, R.id.tv_tite_right);
        // Navigation without coordinates only toasts, and the toast includes the address.
        assertEquals("未获取到" + ADDRESS + "此地址经纬度", toast());
    }
}
