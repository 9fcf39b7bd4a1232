/*
 * Screen that fetches the organization tree for app.userId from a web service and shows it as an
 * expandable list to pick from. onCreate reads the return type and organization type from the
 * launching intent, sends the tree request, then binds the views. The response handler and the
 * click listeners are separate classes that receive this activity. Two binders attach either a
 * given list or the full treeBeans list to the same ListView, each with its own node click
 * listener. finish supplies a default result unless returnFlag has been changed.
 */
package com.zalmevik.qdbusoffice.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.activity.AbActivity;
import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.view.titlebar.AbTitleBar;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.adapter.TreeAdapter;
import com.zalmevik.qdbusoffice.app.MyApplication;
import com.zalmevik.qdbusoffice.model.OrgBean;
import com.zalmevik.qdbusoffice.model.TreeBean;
import com.zalmevik.qdbusoffice.util.CleanableEditText;
import com.tree.view.adapter.BaseTreeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class OrgSelectActivity extends AbActivity {
	private MyApplication app;
	private ImageButton searchButton;
	private Button cancelButton;
	private Button okButton;
	private ListView treeListView;
	private AbHttpUtil httpUtil = null;
	BaseTreeAdapter treeAdapter;
	/**
	 * Full tree for this screen; findParentTree and bindAllTrees both read it, so it must be
	 * filled before either is used.
	 */
	List<TreeBean> treeBeans = new ArrayList<TreeBean>();
	List<OrgBean> orgBeans = new ArrayList<OrgBean>();
	private String orgType = "";
	TextView orgNameView;
	TextView orgIdView;
	CleanableEditText searchEdit;
	String pendingText = null;
	String selectedText = "";
	private String returnType = "";
	ProgressDialog progressDialog;
	/**
	 * Left at 0, finish() posts resultCode with an empty intent; any other value keeps whatever
	 * result was set before.
	 */
	int returnFlag = 0;
	public static int resultCode = 99;

	/**
	 * Linear scan of treeBeans that returns the first node whose id equals the given node's parent
	 * id, or null when none matches.
	 */
	TreeBean findParentTree(TreeBean tree) {
		for (int i = 0; i < treeBeans.size(); i++) {
			if (treeBeans.get(i).get_id() == tree.getParentId()) {
				return treeBeans.get(i);
			}
		}
		return null;
	}

	/**
	 * Replaces the adapter with one over the given list and sends clicked nodes to
	 * OrgTreeSelectListener. If the adapter throws IllegalAccessException, the error is only
	 * printed and the list view keeps its previous adapter.
	 */
	void bindTreeAdapter(List<TreeBean> trees) {
		try {
			treeAdapter = new TreeAdapter<TreeBean>(treeListView, this, trees, 10);
			treeAdapter.setOnTreeNodeClickListener(new OrgTreeSelectListener(this));
			treeListView.setAdapter(treeAdapter);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}

	}

	private void bindViews() {
		treeListView = (ListView) findViewById(R.id.id_tree);
		orgNameView = (TextView) findViewById(R.id.tv_selectorg);
		orgIdView = (TextView) findViewById(R.id.tv_selectorgid);
		okButton = (Button) findViewById(R.id.btn_ok);
		cancelButton = (Button) findViewById(R.id.btn_cancel);
		searchEdit = (CleanableEditText) findViewById(R.id.edt_searchtext);
		searchButton = (ImageButton) findViewById(R.id.btn_search);
		cancelButton.setOnClickListener(new OrgSelectConfirmListener(this));
		okButton.setOnClickListener(new OrgSelectSubmitListener(this));
		searchButton.setOnClickListener(new OrgSearchClickListener(this));
		searchEdit.setOnTextClearListener(new OrgSearchClearListener(this));

	}

	final void bindAllTrees() {
		try {
			treeAdapter = new TreeAdapter<TreeBean>(treeListView, this,
					treeBeans, 10);
			treeAdapter.setOnTreeNodeClickListener(new OrgTreeItemSelectListener(this));
			treeListView.setAdapter(treeAdapter);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Shows a progress dialog, then posts the command name and a JSON string holding userid and
	 * orgtype as form parameters. OrgListResponseHandler receives this activity and handles the
	 * reply.
	 */
	private void requestOrgTree() {
		progressDialog = ProgressDialog.show(this, "提示", "数据加载中，请稍后...");
		Map<String, String> map = new HashMap<String, String>();
		JSONObject jsonObject = null;

		map.put("userid", app.userId);
		map.put("orgtype", orgType);

		jsonObject = new JSONObject(map);
		String paraListString = jsonObject.toString();
		System.out.println(paraListString);
		AbRequestParams params = new AbRequestParams();
		params.put("command", "GetUserOrgTreeData@");
		params.put("paraList", paraListString);
		httpUtil
				.post("http://203.0.113.10:9846/EDASWebService.asmx/ExcuteCommand_String",
						params, new OrgListResponseHandler(this));
	}

	/**
	 * Hides the keyboard through the decor view's window token, so it works whichever view has
	 * focus; it does nothing when the input method manager is not active.
	 */
	public void hideSoftInput() {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		if (imm.isActive()) {
			imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}

	}

	@Override
	public void finish() {
		if (returnFlag == 0) {
			Intent intent = new Intent();
			setResult(resultCode, intent);
		}
		super.finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setAbContentView(R.layout.tree_select_list2);
		this.getWindow().setSoftInputMode(
				android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		// 标题栏
		AbTitleBar mAbTitleBar = this.getTitleBar();
		mAbTitleBar.setTitleText("组织选择");
		// 设置Logo图标
		mAbTitleBar.setLogo(R.drawable.button_selector_back);
		mAbTitleBar.setTitleBarBackground(R.drawable.top_bg);
		mAbTitleBar.setTitleTextMargin(10, 0, 0, 0);
		mAbTitleBar.setLogoLine(R.drawable.line);
		app = (MyApplication) abApplication;
		httpUtil = AbHttpUtil.getInstance(getApplicationContext());
		httpUtil.setTimeout(10000);
		returnType = getIntent().getStringExtra("returntype");
		orgType = getIntent().getStringExtra("orgtype2");
		// The request is sent before bindViews runs, so anything the response handler does with
		// treeListView or the text views relies on bindViews having finished by then.
		requestOrgTree();
		bindViews();

	}

}
