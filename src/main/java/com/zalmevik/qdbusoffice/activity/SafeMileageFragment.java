/*
 * Shows a fixed safe-mileage layout. onCreateView only inflates it and keeps the host activity,
 * with no data loading and no listeners.
 */
package com.zalmevik.qdbusoffice.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalmevik.hdbusoffice.R;

public   class    SafeMileageFragment  extends  Fragment   {

	private  View rootView = null;
	private   Activity   activity = null;
	
	
	@Override
	public   View    onCreateView(LayoutInflater  inflater,ViewGroup container, Bundle savedInstanceState  ){
		
		super.onCreate(savedInstanceState);
		activity = getActivity();	
		// attachToRoot is false because the fragment system adds the returned view to the
		// container itself.
		rootView = inflater.inflate(R.layout.safemileage, container,false);
		
		return  rootView;
	  
	}	
	
	
	
	
}
