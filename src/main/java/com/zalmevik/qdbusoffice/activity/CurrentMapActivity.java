/*
 * Shows one route on a Baidu map. It builds the map view in code, starts repeating location
 * updates, fetches bus positions and the route's stations through two service objects, and draws
 * them as markers and a single polyline. onCreate sets the order of steps: the SDK is initialised
 * before any MapView exists, and initMap runs before the overlay layout and the drawing methods
 * because they use baiduMap. loadRoute runs before drawRouteStations, which iterates the list it
 * fills. Bus markers are recorded in markerBusMap, which is handed to the marker click listener.
 * onPause, onResume and onDestroy pass the lifecycle on to the MapView, and onDestroy also stops
 * location updates.
 */
package com.zalmevik.qdbusoffice.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ab.activity.AbActivity;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.model.BusPositon;
import com.zalmevik.qdbusoffice.model.RouteStation;
import com.zalmevik.qdbusoffice.model.StationInfo;
import com.zalmevik.qdbusoffice.service.BusPositionService;
import com.zalmevik.qdbusoffice.service.RouteStationService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class CurrentMapActivity extends AbActivity
{
	MapView mapView;
	BaiduMap baiduMap;
	InfoWindow infoWindow;
	TextView refreshDateText;
	Button turnDirectionButton;
	private ImageButton leftButton, rightButton, refreshButton;

	/**
	 * Overwritten by every marker added in either drawing loop, so it ends up holding only the
	 * last marker drawn.
	 */
	private Marker currentMarker;

	private LocationClient locationClient;// 定位用到的类
	/**
	 * Starts true and is set to false in onDestroy, before location updates are stopped.
	 */
	boolean active = true;
	private ZoomControlView zoomControlView = null;

	private RouteStationService routeService = new RouteStationService();
	private List<RouteStation> routeStations = null;

	private BusPositionService busPositionService = new BusPositionService();
	private List<BusPositon> busPositions = null;
	/**
	 * Keys are the Marker objects returned by addOverlay in addBusMarkers, and values are the bus
	 * records drawn at those points. This same map instance is passed to BusMarkerClickListener in
	 * onCreate.
	 */
	private HashMap<Marker, BusPositon> markerBusMap = new HashMap<Marker, BusPositon>();

	/**
	 * One instance is shared: it is registered in initMap and unregistered in onDestroy.
	 */
	public LocationReceiveListener locationListener = new LocationReceiveListener(this);
	boolean firstFix = true;
	boolean mapReady = true;

	/**
	 * Scratch field that both drawing methods reuse for the options of the overlay currently being
	 * added.
	 */
	private OverlayOptions overlayOptions = null;

	/**
	 * 初始化地图
	 */
	private void initMap()
	{
		BaiduMapOptions option = new BaiduMapOptions();
		// 关闭缩放按钮
		option.zoomControlsEnabled(false);
		option.overlookingGesturesEnabled(false);
		// The MapView is built from options in code and becomes the whole content view. The
		// inflated layout from onCreate is later layered on top of it with addContentView.
		mapView = new MapView(CurrentMapActivity.this, option);

		setContentView(mapView);
		baiduMap = mapView.getMap();

		baiduMap.setMyLocationEnabled(true);// 启动图层
		locationClient = new LocationClient(this);// 实例化LocationClient类
		locationClient.registerLocationListener(locationListener); // 注册监听函数

		// 设置定位参数
		LocationClientOption locationOption = new LocationClientOption();
		locationOption.setOpenGps(true);// 打开gps
		// bd09ll asks for latitude and longitude in Baidu's own coordinate system, which is the
		// system the map draws in, so fixes need no conversion.
		locationOption.setCoorType("bd09ll"); // 设置坐标类型
		locationOption.setScanSpan(900);
		locationClient.setLocOption(locationOption);
		// From here on, fixes are delivered to locationListener until onDestroy unregisters it and
		// calls stop.
		locationClient.start(); // 开始定位
	}

	/**
	 * 添加车辆Marker
	 */
	@SuppressWarnings("deprecation")
	final void addBusMarkers()
	{

		// Any exception, such as a null list or a coordinate that does not parse, is caught and
		// logged. Markers already added stay on the map, and the remaining buses are skipped.
		try
		{
			busPositions = busPositionService.getBusPositions("");

			for (BusPositon bus : busPositions)
			{

				// Coordinates pass through toString and Float parsing, so the getters only need to
				// return something whose text is a number. For example, "36.07" becomes 36.07f and
				// is then widened to double for LatLng; a float keeps only about seven significant
				// digits.
				LatLng point = new LatLng(Float
						.valueOf(bus.getLatitude().toString())
						.floatValue(), Float.valueOf(
								bus.getLongitude().toString()).floatValue());

				// zIndex 9 puts buses above the station markers, which use 7.
				overlayOptions = new MarkerOptions().position(point).icon(
						BitmapDescriptorFactory
								.fromResource(R.drawable.position_bus))
						.zIndex(9);

				currentMarker = (Marker) baiduMap
						.addOverlay(overlayOptions);
				markerBusMap.put(currentMarker, bus);

			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}

	}

	final String getCurrentTime()
	{
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = new Date();
		return format.format(date);
	}

	Handler busHandler = new MapRefreshHandler(this);

	@SuppressWarnings("deprecation")
	public void loadRoute()
	{

		// The route name comes from the "routeName" intent extra. If the extra is absent, null is
		// passed to the service unchanged.
		String routeName = getIntent().getStringExtra("routeName");

		try
		{
			// If the service throws, the exception is only logged and routeStations keeps its
			// previous value, which is null on the first load.
			routeStations = routeService
					.getRouteStations(routeName);
		} catch (Exception e)
		{
			e.printStackTrace();
		}

	}

	public void drawRouteStations()
	{
		// Station points are collected across every route entry in list order, so the polyline
		// joins them in that order. This includes a segment from the last station of one entry to
		// the first station of the next.
		List<LatLng> points = new ArrayList<LatLng>();

		for (RouteStation station : routeStations)
		{
			StationInfo[] stations = station.getStationList();
			for (StationInfo stationInfo : stations)
			{
				LatLng point = new LatLng(stationInfo.getLatitude(),
						stationInfo
								.getLongitude());
				points.add(point);
				// Anchor 0.5, 0.5 centres the icon on the station point, zIndex 7 keeps stations
				// below buses, and the title carries the station name.
				overlayOptions = new MarkerOptions().position(point)
						.anchor(0.5f, 0.5f).visible(true)
						.icon(BitmapDescriptorFactory
								.fromResource(R.drawable.station)).zIndex(7)
						.title(stationInfo.getStationName());

				currentMarker = (Marker) baiduMap
						.addOverlay(overlayOptions);
			}
		}
		// 画线
		OverlayOptions mOverlayOptions = new PolylineOptions().width(10)
				.color(0xAA0033FF).points(points);
		baiduMap.addOverlay(mOverlayOptions);

	}

	/**
	 * 按钮事件
	 * 
	 * @param v
	 */
	// 返回
	public void ib_left_OnClick(View v)
	{
		try
		{
			finish();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@SuppressWarnings("deprecation")
	public void ib_right_OnClick(View v)
	{
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Any touch that reaches the activity's onTouchEvent first closes an open info window,
		// then falls through to default handling.
		baiduMap.hideInfoWindow();
		return super.onTouchEvent(event);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Must run with the application context before initMap constructs the MapView.
		SDKInitializer.initialize(getApplicationContext());

		/*
		 * 初始化地图
		 */
		initMap();

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);

		// Inflated with a null parent, so its size comes from the match-parent params given to
		// addContentView.
		View mView = LayoutInflater.from(this).inflate(
				R.layout.current_map, null);

		this.addContentView(mView, params);


		// Looked up on the activity rather than on mView, which works only because addContentView
		// has already attached the overlay.
		zoomControlView = (ZoomControlView) findViewById(R.id.ZoomControlView);
		zoomControlView.setMapView(baiduMap);

		bindViews(mView);

		// Loading the route must precede drawRouteStations. Buses are drawn first, but their
		// higher zIndex keeps them on top regardless.
		loadRoute();
		addBusMarkers();
		drawRouteStations();

		//注册车辆的点击监听事件
		BaiduMap.OnMarkerClickListener markerClickListener = new BusMarkerClickListener(this,
				markerBusMap);
		baiduMap.setOnMarkerClickListener(markerClickListener);
	}

	private void bindViews(View mView)
	{

		leftButton = (ImageButton) mView.findViewById(R.id.ib_left);
		rightButton = (ImageButton) mView.findViewById(R.id.ib_right);

		refreshButton = (ImageButton) mView.findViewById(R.id.route_refresh);
		refreshDateText = (TextView) mView.findViewById(R.id.route_refresh_date);
		turnDirectionButton = (Button) mView.findViewById(R.id.turn_direction);

		// Each click listener is constructed with this activity.
		leftButton.setOnClickListener(new LeftButtonClickListener(this));
		rightButton.setOnClickListener(new RightButtonClickListener(this));
		refreshButton.setOnClickListener(new RefreshClickListener2(this));
		turnDirectionButton.setOnClickListener(new DirectionToggleClickListener(
				this));
	}

	@Override
	protected void onDestroy()
	{
		active = false;

		// locationClient is assigned in initMap, so it is only null if onCreate did not get that
		// far.
		if (locationClient != null)
		{
			locationClient.unRegisterLocationListener(locationListener);
			locationClient.stop();
		}
		mapView.onDestroy();
		super.onDestroy();
	}

	@Override
	protected void onPause()
	{
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume()
	{
		mapView.onResume();
		super.onResume();
	}

}
