// Stand-in for the Baidu map SDK's MapView, written for this project: a plain view holding its BaiduMap; it draws the map's lines and
// markers as coloured strokes and dots around the map's centre.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {
	private final BaiduMap map;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public MapView(Context context, BaiduMapOptions options) {
		super(context);
		setWillNotDraw(false);
		setBackgroundColor(Color.rgb(0xEE, 0xEA, 0xDF));
		map = new BaiduMap(this);
	}

	public BaiduMap getMap() {
		return map;
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onDestroy() {
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Projection projection = map.getProjection();
		for (Overlay overlay : map.getOverlays()) {
			if (overlay instanceof Polyline) {
				Polyline line = (Polyline) overlay;
				paint.setColor(line.color);
				paint.setStrokeWidth(line.width);
				for (int i = 1; i < line.points.size(); i++) {
					Point a = projection.toScreenLocation(line.points.get(i - 1));
					Point b = projection.toScreenLocation(line.points.get(i));
					canvas.drawLine(a.x, a.y, b.x, b.y, paint);
				}
			} else if (overlay instanceof Marker && overlay.visible) {
				LatLng at = ((Marker) overlay).position;
				Point p = projection.toScreenLocation(at);
				paint.setColor(overlay.zIndex > 7 ? Color.RED : Color.DKGRAY);
				canvas.drawCircle(p.x, p.y, 8, paint);
			}
		}
	}
}
