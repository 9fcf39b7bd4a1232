/*
 * Lists regulations page by page in a pull-to-refresh list and marks the ones the current card has
 * already read. onCreateView finds the views, starts a first load with a progress dialog and sets
 * the item click listener. onResume reloads page 1 through refresh, and loadNextPage requests the
 * following page. Each request goes to its own response listener, built with this fragment.
 * buildItems turns RegulationsInfo results into row maps whose newstatus comes from the local
 * GuiZhang table, and pageIndex is the page counter shared by all three loaders.
 */
package com.zalmevik.qdbusoffice.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.ab.http.AbHttpUtil;
import com.ab.view.pullview.AbPullToRefreshView;
import com.cyrobex.db.GuiZhangDao;
import com.cyrobex.model.GuiZhang;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.adapter.RulesListAdapter;
import com.zalmevik.qdbusoffice.app.MyApplication;
import com.zalmevik.qdbusoffice.model.RegulationsInfo;
import com.zalmevik.qdbusoffice.service.NewsInfoService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public  class  RulesListFragment extends Fragment   {
	
	 
	private   View  view= null;
	Activity   activity = null;
	
	ListView   listView =  null;
	 
	AbPullToRefreshView    pullToRefreshView = null;
	
	private NewsInfoService  dataHelper = new NewsInfoService();
	
	 List<Map<String, Object>>  items;
	 
	 RulesListAdapter  adapter;
	 
	 private  MyApplication  app;
	 
	 ProgressDialog progressDialog ;
	 
	 /**
	  * Number of the last page requested. refresh and loadWithProgress reset it to 1, and
	  * loadNextPage raises it before building its URL.
	  */
	 private  int  pageIndex = 1;
	 
	 private  List<Map<String, Object>> pageItems =new ArrayList<Map<String, Object>>();
	 
	 
	 
	 /**
	  * Returns one map per input item, in input order, and an empty input list gives an empty
	  * result. The database is opened once for the whole loop and closed in finally, even after an
	  * exception.
	  */
	 final List<Map<String, Object>>  buildItems(List<RegulationsInfo>   datas){
		 List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
			 
		 GuiZhangDao dao = null;
		 try {
			 
	 dao = new GuiZhangDao(getActivity());
	   dao.startReadableDatabase();
		 
			for (int i = 0; i < datas.size(); i++) {
				Map<String, Object> map = new HashMap<String, Object>();
				
				map.put("id", datas.get(i).getID());
				map.put("newsTitle", datas.get(i). getTitle());				
				map.put("newDetial", datas.get(i). getContentAbstract());
				map.put("faburen", datas.get(i). getPublishBy());
				
				// A non-empty release time is cut to its first 10 characters, for example the date
				// part of a value like yyyy-MM-dd HH:mm:ss. Null or empty gives an empty string.
				if(datas.get(i).getRealeaseDateTime()!=null&&!datas.get(i).getRealeaseDateTime().equals("")){
					map.put("newsTime", datas.get(i). getRealeaseDateTime().substring(0, 10)+"");
				}
				else{
					map.put("newsTime", "");
				}
				 
			    map.put("newsContent", datas.get(i). getContentHtml());
			   
			    // 查询本卡号是否已读过该规章
			    List<GuiZhang> msgList=  dao.queryList("Title = ? and CardID = ?"   , new String[]{ datas.get(i).getID() ,app.cardId } );
			    
			    // Only the first matching row is checked: status 1 marks the item as read ("1"),
			    // while any other status or no row gives "0".
			    if( msgList.size()>0  ){
					if( msgList.get(0).getStatus() ==1  ){
						map.put("newstatus", "1");	
						
					}else{
						map.put("newstatus", "0");
					}
				}else{
					map.put("newstatus", "0");
				}
				    
			   
			    
			    items.add(map);
				 
			}
			
		 }
		catch (Exception e) {
			   // Any exception, such as a release time shorter than 10 characters, ends the loop,
			   // but the items built so far are still returned.
			   Toast.makeText(activity, "", Toast.LENGTH_LONG).show();
		}
		finally {
			if (dao != null) {
				dao.closeDatabase();
			}
		}
		 
		 return   items;
		
		
	}
	 

	/**
	 * listView is assigned here, so bindItemClick must run after this method.
	 */
	private  void  initPullView(){
		  
		pullToRefreshView = (AbPullToRefreshView) view.findViewById(R.id.mPullRefreshView5);
		pullToRefreshView.setLoadMoreEnable(true);
		pullToRefreshView.setPullRefreshEnable(true);
		// 设置监听器
		pullToRefreshView.setOnHeaderRefreshListener(new  RulesHeaderRefreshListener(this));
		pullToRefreshView.setOnFooterLoadListener(new  RulesFooterLoadListener(this));
		pullToRefreshView.getHeaderView().setHeaderProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
		pullToRefreshView.getFooterView().setFooterProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
		
		
		 listView = (ListView)view.findViewById(R.id.rules_list_view);
		
		
		
	}
	
private   void   bindItemClick(){
	
	listView.setOnItemClickListener(new  RulesItemClickListener(this));
	
	}

 public  void  loadNextPage(){
	
	 // The counter goes up before the request is made, for example from 1 to 2 on the first call
	 // after a refresh.
	 pageIndex = pageIndex+1;
	 System.out.println("得到的pageno是"+pageIndex);
	 String  url="http://203.0.113.1:1002/OfficeServiceQ/Query_ByRegulationsInfoPartNP/?EmpID="+app.userId +"&Index="+pageIndex;
		
	AbHttpUtil.getInstance(getActivity()).get(url, new RulesLoadMoreResponseListener(this));
	 
 }
 
 public  void  refresh(){
	
	 pageIndex = 1;
	 String  url="http://203.0.113.1:1002/OfficeServiceQ/Query_ByRegulationsInfoPartNP/?EmpID="+app.userId +"&Index=1";
	AbHttpUtil.getInstance(getActivity()).get(url, new RulesRefreshResponseListener(this));
 }
	 
 /**
  * Sends the same first-page request as refresh, but first shows a progress dialog kept in
  * progressDialog and uses a different response listener.
  */
 public  void  loadWithProgress(){
	 
	 pageIndex = 1;
	
     progressDialog = ProgressDialog.show(this.getActivity(), "提示", "查询中,请稍后...");
	 String  url="http://203.0.113.1:1002/OfficeServiceQ/Query_ByRegulationsInfoPartNP/?EmpID="+app.userId +"&Index=1";
	AbHttpUtil.getInstance(getActivity()).get(url, new RulesFirstLoadResponseListener(this));
 }

	 
	 
@Override  
public  View onCreateView(LayoutInflater  inflater,ViewGroup  container, Bundle  savedInstanceState ){   
	    super.onCreate(savedInstanceState);
	   	activity =  getActivity();	   
	    app = (MyApplication) getActivity().getApplicationContext();
	   view = inflater.inflate(R.layout.rules_list_layout, container,false);	 
	   
		initPullView();
		
		loadWithProgress();
		
		bindItemClick();
	   
	 return   view;  
}



@Override
public void onResume() {
	super.onResume();
	
	// Runs every time the fragment resumes, including right after it is first created, so page 1
	// is requested here as well as by loadWithProgress on first display.
	refresh();
}
}
