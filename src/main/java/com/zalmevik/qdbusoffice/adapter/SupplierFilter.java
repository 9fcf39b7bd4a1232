/*
 * Filters a SupplierAdapter's suppliers by a case-insensitive substring of the name or number.
 * performFiltering runs on the filter's worker thread and builds its results from the owner's
 * snapshot. publishResults runs on the UI thread, replaces the owner's items with those results
 * and then notifies the list.
 */
package com.zalmevik.qdbusoffice.adapter;

import android.widget.Filter;

import com.zalmevik.qdbusoffice.model.GongYingShangBean;

import java.util.ArrayList;
import java.util.List;

 class SupplierFilter extends Filter {
	final SupplierAdapter owner;
	SupplierFilter(SupplierAdapter owner){this.owner = owner;}
       @Override
       protected FilterResults performFiltering(CharSequence constraint) {

          FilterResults results = new FilterResults();

          // The snapshot is taken only on the first run. Later runs always search it, not the
          // current, possibly already narrowed items.
          if (owner.filteredItems == null) {
        	  owner.filteredItems =new ArrayList<GongYingShangBean>(owner.items);
          }
        // A null or empty constraint returns the snapshot list itself, which restores every
        // supplier.
        if (constraint == null || constraint.length() == 0) {
            
            ArrayList<GongYingShangBean> list = owner.filteredItems;
            int count = list.size();

            results.values = list;
            results.count = count;
            
        } else {
            // The query and the supplier fields are upper-cased before the contains match. For
            // example, "ab" matches both "XAB1" and "xab1".
            String filterString = constraint.toString().toUpperCase();
            
            ArrayList<GongYingShangBean> unfilteredValues = owner.filteredItems;
            int count = unfilteredValues.size();
            
            ArrayList<GongYingShangBean> newValues = new ArrayList<GongYingShangBean>(count);
            
            for (int i = 0; i < count; i++) {
            	GongYingShangBean h = unfilteredValues.get(i);
                if (h != null) {
                    // The else-if adds a supplier only once even when both fields match. For "B",
                    // a supplier named "Beta" with number "B02" is added a single time. Null
                    // suppliers and null fields are skipped.
                    if(h.getSupplierName()!=null && h.getSupplierName().toUpperCase().contains(filterString))
                    	newValues.add(h);
                    else if(h.getSupplierNo()!=null && h.getSupplierNo().toUpperCase().contains(filterString))
                    	newValues.add(h);
                    
                }
            }
            results.values = newValues;
            results.count = newValues.size();
        }
        return results; 
    }
    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        //noinspection unchecked 
        owner.items = (List<GongYingShangBean>) results.values;
        // A non-empty result refreshes the rows, and zero matches invalidate the data set instead.
        if (results.count > 0) {
        	owner.notifyDataSetChanged();
        } else {
        	owner.notifyDataSetInvalidated();
        }
    }
}
