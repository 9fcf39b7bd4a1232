// Stand-in for Baidu LocSDK's LocationClient, written for this project. There is no positioning device: a fix
// handed to deliver() (as the device would report it) goes to the listeners of every started client.
package com.baidu.location;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
	private static final List<LocationClient> started = new ArrayList<LocationClient>();
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void unRegisterLocationListener(BDLocationListener listener) {
		listeners.remove(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public LocationClientOption getLocOption() {
		return option;
	}

	public void start() {
		started.add(this);
	}

	public void stop() {
		started.remove(this);
	}

	public boolean isStarted() {
		return started.contains(this);
	}

	/** Reports a fix to the listeners of the started clients. */
	public static void deliver(BDLocation fix) {
		for (LocationClient client : new ArrayList<LocationClient>(started))
			for (BDLocationListener listener : client.listeners)
				listener.onReceiveLocation(fix);
	}
}
