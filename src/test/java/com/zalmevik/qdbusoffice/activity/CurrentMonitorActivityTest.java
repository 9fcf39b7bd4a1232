/*
 * Checks the 运营监控 route list and the Baidu map screen of one route. Markers are told apart by
 * z-index from the map's overlay list: 7 for stations and 9 for buses. The route line is taken as
 * the last overlay. The map test then feeds location fixes, taps markers for their info windows,
 * adds a bus on the server and refreshes, turns direction, zooms and leaves.
 */
package com.zalmevik.qdbusoffice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.cyrobex.main.MainActivity;
import com.google.gson.JsonObject;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** 运营监控: the login's routes, and the map of one with its stations and buses. */
@RunWith(RobolectricTestRunner.class)
public class CurrentMonitorActivityTest extends StandInTest {

	private static List<Marker> markers(CurrentMapActivity map, int zIndex) {
		List<Marker> found = new ArrayList<Marker>();
		// Keeps the overlays' order, so index 0 is the first marker added at that z-index.
		for (Overlay o : map.baiduMap.getOverlays())
			if (o instanceof Marker && o.getZIndex() == zIndex)
				found.add((Marker) o);
		return found;
	}

	private static String popup(CurrentMapActivity map, int id) {
		// Reads a text view from the info window that is open now. If no window is open, the call
		// fails with a NullPointerException.
		return ((TextView) map.baiduMap.getInfoWindow().getView().findViewById(id)).getText().toString();
	}

	@Test
	public void routeMapShowsStationsAndBuses() throws Exception {
		MainActivity main = loginToMain("10001", "154321");
		View page = leftRow(main, "运营监控").getView();
		ListView routes = (ListView) page.findViewById(R.id.h_list_view);
		// The login has five routes, and their numbering starts at "0".
		assertEquals(5, routes.getCount());
		View first = routes.getAdapter().getView(0, null, routes);
		assertEquals("0", text(first, R.id.tv_number));
		assertEquals("1路", text(first, R.id.tv_routeName));
		routes.performItemClick(null, 0, 0);
		// The row tap starts the map screen with the route's name as an extra. The intent is then
		// used to build that screen.
		Intent open = shadowOf(main).getNextStartedActivity();
		assertEquals("1路", open.getStringExtra("routeName"));

		CurrentMapActivity map = Robolectric.buildActivity(CurrentMapActivity.class, open).setup().get();
		List<Marker> stations = markers(map, 7);
		assertEquals(List.of("火车站", "中山路", "大学路", "汇泉广场"),
				stations.stream().map(Marker::getTitle).toList());
		assertEquals(R.drawable.station, stations.get(0).getIcon().resourceId);
		// Taken as the overlay added last at this point. The assertions expect it to be the line
		// through the four stations.
		Polyline line = (Polyline) map.baiduMap.getOverlays().get(map.baiduMap.getOverlays().size() - 1);
		assertEquals(4, line.getPoints().size());
		assertEquals(0xAA0033FF, line.getColor());
		List<Marker> buses = markers(map, 9);
		assertEquals(3, buses.size());
		assertEquals(R.drawable.position_bus, buses.get(0).getIcon().resourceId);
		assertEquals(36.0668, buses.get(0).getPosition().latitude, 1e-4);

		// my location: each fix is shown, only the first centres the map
		BDLocation fix = new BDLocation();
		fix.setLatitude(36.1);
		fix.setLongitude(120.4);
		LocationClient.deliver(fix);
		fix.setLatitude(36.2);
		LocationClient.deliver(fix);
		// The second fix moves the location data to 36.2, while the map's target stays at the
		// first fix, 36.1.
		assertEquals(36.2, map.baiduMap.getLocationData().latitude, 1e-9);
		assertEquals(36.1, map.baiduMap.getMapStatus().target.latitude, 1e-9);

		// A bus marker's window shows the driver and the plate. A station's window shows only its
		// name in the same name field and replaces the bus window.
		map.baiduMap.tapMarker(buses.get(0));
		assertEquals("司机姓名:周海涛", popup(map, R.id.pupup_text_name));
		assertEquals("车牌:鲁B10236", popup(map, R.id.pupup_text_card));
		map.baiduMap.tapMarker(stations.get(2));
		assertEquals("大学路", popup(map, R.id.pupup_text_name));
		map.baiduMap.tapMarker(buses.get(1));
		assertEquals("司机姓名:赵志强", popup(map, R.id.pupup_text_name));
		long now = SystemClock.uptimeMillis();
		// A touch-down on the activity closes the open info window.
		map.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertNull(map.baiduMap.getInfoWindow());

		JsonObject bus = new JsonObject();
		for (String[] kv : new String[][] { { "RouteName", "5路" }, { "CardID", "鲁B50518" }, { "Driver", "李明" },
				{ "Latitude", "36.07" }, { "Longitude", "120.36" } })
			bus.addProperty(kv[0], kv[1]);
		// One bus is added to the server data before refresh. Afterwards there are four bus
		// markers and still four stations, so refresh redraws the stations instead of adding them
		// again.
		server.data().getAsJsonArray("busPositions").add(bus);
		map.findViewById(R.id.route_refresh).performClick();
		assertEquals(4, markers(map, 7).size());
		assertEquals(4, markers(map, 9).size());
		// Refresh stamps its time as yyyy-MM-dd HH:mm:ss after the 刷新时间: label.
		assertTrue(text(map.getWindow().getDecorView(), R.id.route_refresh_date)
				.matches("刷新时间:\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

		// The first press clears mapReady and the second sets it again.
		map.findViewById(R.id.turn_direction).performClick();
		assertFalse(map.mapReady);
		map.findViewById(R.id.turn_direction).performClick();
		assertTrue(map.mapReady);
		ViewGroup zoom = (ViewGroup) map.findViewById(R.id.ZoomControlView);
		float before = map.baiduMap.getMapStatus().zoom;
		// Child 0 zooms in by one level and child 1 zooms out by one. One in and two out leave the
		// zoom one level below where it started.
		zoom.getChildAt(0).performClick();
		assertEquals(before + 1, map.baiduMap.getMapStatus().zoom, 1e-6);
		zoom.getChildAt(1).performClick();
		zoom.getChildAt(1).performClick();
		assertEquals(before - 1, map.baiduMap.getMapStatus().zoom, 1e-6);
		// The left title button finishes the map screen.
		map.findViewById(R.id.ib_left).performClick();
		assertTrue(map.isFinishing());
	}

	@Test
	public void noRoutesGiveAnEmptyToast() throws Exception {
		MainActivity main = loginToMain("10001", "154321");
		// The route list is set to null after login and before the page opens, so the page builds
		// from no routes and its list stays empty.
		app().setRouteList(null);
		ShadowToast.reset();
		View page = leftRow(main, "运营监控").getView();
		assertEquals("", ShadowToast.getTextOfLatestToast());
		assertEquals(0, ((ListView) page.findViewById(R.id.h_list_view)).getCount());
	}
}
