package com.zalmevik.qdbusoffice.adapter;

import android.widget.Filter;

import com.zalmevik.qdbusoffice.model.AllRoute;

import java.util.ArrayList;
import java.util.List;

/**
 * 按线路名称动态筛选线路
 */
class RouteFilter extends Filter {
	/**
	 * Reads and replaces the adapter's routes and allRoutes fields directly.
	 */
	final RouteListAdapter2 adapter;

	RouteFilter(RouteListAdapter2 routeListAdapter2) {
		super();
		this.adapter = routeListAdapter2;
	}

	/**
	 * Runs on the Filter's worker thread and only builds a result list; routes is swapped in
	 * publishResults.
	 */
	@Override
	protected FilterResults performFiltering(CharSequence prefix) {
		// Initiate our results object
		FilterResults results = new FilterResults();

		// Keep a copy of the full list the first time we filter
		if (adapter.allRoutes == null) {
			// Taken once from whatever routes holds at the first query; later edits to that list
			// never reach the filter.
			adapter.allRoutes = new ArrayList<AllRoute>(adapter.routes);
		}

		// No prefix is sent to filter by so we're going to send back the
		// original array
		if (prefix == null || prefix.length() == 0) {
			// An empty or null query gives back the snapshot list itself, not a copy.
			results.values = adapter.allRoutes;
			results.count = adapter.allRoutes.size();
		} else {
			// Compare upper case strings
			prefix = prefix.toString().toUpperCase();

			// Local to here so we're not changing actual array
			final List<AllRoute> allRoutes = adapter.allRoutes;

			final int count = allRoutes.size();

			final ArrayList<AllRoute> newItems = new ArrayList<AllRoute>(count);

			for (int i = 0; i < count; i++) {
				final AllRoute allRoute = allRoutes.get(i);
				// Entries that are null or have no name never match.
				if (null != allRoute && null != allRoute.getRouteName()) {
					// Both the query and the stored name are upper-cased, so the match ignores
					// case: "k1" becomes "K1" and matches both "K101" and "k101".
					if (allRoute.getRouteName().toUpperCase().contains(prefix))
						newItems.add(allRoute);
				}

			}

			// Set and return
			results.values = newItems;
			results.count = newItems.size();
		}

		return results;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void publishResults(final CharSequence prefix,
			final FilterResults results) {

		// Show the filtered list
		adapter.routes = (List<AllRoute>) results.values;

		// An empty result invalidates the data set instead of reporting a change.
		if (results.count > 0) {
			adapter.notifyDataSetChanged();
		} else {
			adapter.notifyDataSetInvalidated();
		}
	}
}
