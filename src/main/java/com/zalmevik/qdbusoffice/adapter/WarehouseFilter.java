/*
 * Matches the constraint, ignoring case, as a substring of each warehouse's name or number on
 * Filter's worker thread. On the UI thread, it then swaps the matches into the adapter and
 * refreshes the list.
 */
package com.zalmevik.qdbusoffice.adapter;

import android.widget.Filter;

import com.zalmevik.qdbusoffice.model.CangKuBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Narrows WarehouseListAdapter.items by warehouse name or number, always from the full list.
 */
class WarehouseFilter extends Filter {
	final WarehouseListAdapter owner;

	WarehouseFilter(WarehouseListAdapter owner) {
		this.owner = owner;
	}

	@Override
	protected FilterResults performFiltering(CharSequence constraint) {
		FilterResults results = new FilterResults();
		// The first run copies the current items once, and later runs search that copy, so a
		// shorter query after a longer one still finds items the longer one removed.
		if (owner.filteredItems == null) {
			owner.filteredItems = new ArrayList<CangKuBean>(owner.items);
		}
		ArrayList<CangKuBean> values = new ArrayList<CangKuBean>();
		for (CangKuBean h : owner.filteredItems) {
			// An empty or null constraint keeps every warehouse. Otherwise a1 matches number A12,
			// because both sides are upper-cased.
			if (constraint == null || constraint.length() == 0
					|| (h.getWareHouseName() != null && h.getWareHouseName().toUpperCase().contains(constraint.toString().toUpperCase()))
					|| (h.getWareHouseNo() != null && h.getWareHouseNo().toUpperCase().contains(constraint.toString().toUpperCase()))) {
				values.add(h);
			}
		}
		results.values = values;
		results.count = values.size();
		return results;
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void publishResults(CharSequence constraint, FilterResults results) {
		owner.items = (List<CangKuBean>) results.values;
		if (results.count > 0) {
			owner.notifyDataSetChanged();
		} else {
			owner.notifyDataSetInvalidated();
		}
	}
}
