/*
 * Drives the login screen: it restores a remembered card ID and password from shared preferences,
 * filters both fields to letters and digits as they are typed, checks them on the login click, and
 * sends them to the User_Login service. On a successful reply the user's profile is copied into
 * the shared MyApplication object. That copy must happen before GetOrgsByUser runs, because that
 * request reads empId from it. Next the organisation and route lookups start, the next screen
 * opens and this activity finishes. Both lookups complete later and write into the same
 * application object.
 */
package com.cyrobex.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;

import com.ab.activity.AbActivity;
import com.ab.db.storage.AbSqliteStorage;
import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbStrUtil;
import com.ab.view.ioc.AbIocView;
import com.ab.view.titlebar.AbTitleBar;
import com.cyrobex.db.SystemSettingDao;
import com.cyrobex.db.UserDao;
import com.cyrobex.model.User;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.app.MyApplication;
import com.zalmevik.qdbusoffice.service.LoginService;
import com.zalmevik.qdbusoffice.model.AllRoute;
import com.zalmevik.qdbusoffice.model.OrgInfo;
import com.zalmevik.qdbusoffice.model.UserInfo;

import android.content.Intent;

import java.util.List;

/**
 * 描述：用户登录.
 */
public class LoginActivity extends AbActivity {

    private AbTitleBar mAbTitleBar = null;

    /**
     * Bound from the layout by the annotation's id; its text is filtered as it is typed and later
     * sent as the card ID.
     */
    @AbIocView(id = R.id.userName)
    EditText userName;

    @AbIocView(id = R.id.userPwd)
    EditText userPwd;

    /** 用户名. */
    private String mStr_name = null;

    /** 密码. */
    private String mStr_pwd = null;

    /**
     * Remember-me box: each change writes cookieRemember, and its state when the reply arrives
     * decides whether credentials are saved.
     */
    @AbIocView(id = R.id.login_check)
    private CheckBox login_check;

    /** 文本框清除按钮. */
    @AbIocView(id = R.id.clearName, click = "clearName_OnClick")
    ImageButton clearName;

    /**
     * Shown only while the password field holds non-blank text, and cleared by clearPwd_OnClick,
     * which the annotation names.
     */
    @AbIocView(id = R.id.clearPwd, click = "clearPwd_OnClick")
    ImageButton clearPwd;

    /** 登录按钮. */
    @AbIocView(id = R.id.loginBtn, click = "loginBtn_OnClick")
    private Button loginBtn;
    public AbSqliteStorage mAbSqliteStorage = null;
    public UserDao mUserDao = null;
    private SystemSettingDao systemSettingDao = null;
    private LoginService longinService = new LoginService();
    private AbHttpUtil mAbHttpUtil = null;
    /**
     * Cast from abApplication in onCreate; loginTask, GetOrgsByUser and GetALLRoute all write
     * their results into this shared session object.
     */
    MyApplication application;
    /**
     * Requests every route name and stores the parsed list on the application; the progress dialog
     * is tied to onStart and onFinish.
     */
    final void GetALLRoute() {
        String url = "http://203.0.113.1:1002/OfficeServiceQ/getALLRouteNames/";
        System.out.println("登录的url:::::::" + url);
        mAbHttpUtil.get(url, new AbStringHttpResponseListener() {

            // 获取数据成功会调用这里
            @Override
            public void onSuccess(int statusCode, String content) {
                System.out.println("获得的所有线路:::::::::::" + content);
                Gson gson = new Gson();
                // The TypeToken subclass carries the generic List<AllRoute> type, which a plain
                // class literal cannot express to Gson.
                List<AllRoute> allroutelist = gson.fromJson(content, new TypeToken<List<AllRoute>>(){}.getType());
                application.setRouteList(allroutelist);
            }

            // 开始执行前
            @Override
            public void onStart() {
                LoginActivity.this.showProgressDialog();
            }

            // 失败，调用
            @Override
            public void onFailure(int statusCode, String content,
                                  Throwable error) {
                error.printStackTrace();
                showToast("获取所有公交线路时服务器连接异常");
            }

            // 完成后调用，失败，成功
            @Override
            public void onFinish() {
                LoginActivity.this.removeProgressDialog();
            }

        });

    }
    /**
     * Builds its query from application.empId, so it must run after loginTask has stored empId;
     * otherwise it sends whatever value was there before.
     */
    final void GetOrgsByUser() {
        String url = "http://203.0.113.1:1002/OfficeServiceQ/Query_GetOrgsByUser/" + "?Empid=" + application.empId;
        System.out.println("登录的url:::::::" + url);
        mAbHttpUtil.get(url, new AbStringHttpResponseListener() {

            // 获取数据成功会调用这里
            @Override
            public void onSuccess(int statusCode, String content) {
                System.out.println("获得领导组织:::::::::::" + content);
                Gson gson = new Gson();
                List<OrgInfo> orginfoList = gson.fromJson(content, new TypeToken<List<OrgInfo>>(){}.getType());
                application.setOrgList(orginfoList);
                // Every entry is scanned, and each organisation of type "1" overwrites orgId,
                // orgType and orgIdAll, so the last match wins. With no match the earlier values
                // stay. Example: types "2","1","1" leave the fields from the third entry.
                for(int i =0;i< orginfoList.size();i++)
                {
                	OrgInfo orginfo = orginfoList.get(i);
                	if(orginfo.getOrgType().equals("1"))
                	{
                		application.orgId  = orginfo.getOrgID();
                		application.orgType = orginfo.getOrgType();
                		application.orgIdAll = orginfo.getOrgIDALL();
                	}
                }
            }

            // 开始执行前
            @Override
            public void onStart() {
                LoginActivity.this.showProgressDialog();
            }

            // 失败，调用
            @Override
            public void onFailure(int statusCode, String content,
                                  Throwable error) {
                error.printStackTrace();
                showToast("获取领导组织权限时服务器连接异常");
            }

            // 完成后调用，失败，成功
            @Override
            public void onFinish() {
                LoginActivity.this.removeProgressDialog();
            }

        });

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.login);
        // Every later use of application depends on this cast to MyApplication succeeding.
        application = (MyApplication)abApplication;
        mAbTitleBar = this.getTitleBar();
        mAbTitleBar.setVisibility(View.GONE);

        mAbSqliteStorage = AbSqliteStorage.getInstance(LoginActivity.this);
        mUserDao = new UserDao(LoginActivity.this);
        systemSettingDao=new SystemSettingDao(LoginActivity.this);
        // One shared HTTP helper serves the login, organisation and route requests.
        mAbHttpUtil = AbHttpUtil.getInstance(LoginActivity.this);
        // 设置调试模式
        mAbHttpUtil.setDebug(true);
        // The listener is attached before the saved state is restored, so setChecked below also
        // triggers it when it changes the box, writing back the value just read.
        login_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //SharedPreferences 存入 boolean 类型的 cookieRemember
                boolean cookieRemember = login_check.isChecked();
                abSharedPreferences.edit().putBoolean("cookieRemember", cookieRemember).commit();
            }
        });

        // Both default to empty strings when nothing was saved, and they are only used when
        // cookieRemember is true.
        String cookieName =  abSharedPreferences.getString("cookieName","");
        String cookiePassword =  abSharedPreferences.getString("cookiePassword","");
        //SharedPreferences 取出 boolean 类型的 cookieRemember
        boolean cookieRemember = abSharedPreferences.getBoolean("cookieRemember", false);
        //如果 cookieRemember 是 true， checkbox 默认选中
        if (cookieRemember) {
            // These setText calls come before the text watchers are added, so restored values do
            // not go through the character filter.
            userName.setText(cookieName);
            userPwd.setText(cookiePassword);
            login_check.setChecked(true);
        } else {
            userName.setText("");
            userPwd.setText("");
            login_check.setChecked(false);
        }

        // Keeps the field to letters and digits. On each change the trimmed text is tested with
        // AbStrUtil.isNumberLetter; if it fails, the text is rebuilt from the characters that pass
        // one by one.
        userName.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = userName.getText().toString().trim();
                int length = str.length();
                if (length > 0) {
                    clearName.setVisibility(View.VISIBLE);
                    // Example: typing "ab-1" gives "ab1". The setText call re-enters this watcher,
                    // which now sees valid text and stops; the cursor is then moved to the end and
                    // a toast explains the rule.
                    if (!AbStrUtil.isNumberLetter(str)) {
                        StringBuilder valid = new StringBuilder();
                        for (char c : str.toCharArray()) {
                            if (AbStrUtil.isNumberLetter(String.valueOf(c))) {
                                valid.append(c);
                            }
                        }
                        str = valid.toString();
                        userName.setText(str);
                        str = userName.getText().toString().trim();
                        // setText resets the cursor, so it is put back at the end of the cleaned
                        // text.
                        userName.setSelection(str.length());
                        showToast(R.string.error_name_expr);
                    }

                    clearName.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                        }
                    }, 5000);

                } else {
                    // The length is measured after trim, so whitespace-only text also hides the
                    // clear button.
                    clearName.setVisibility(View.INVISIBLE);
                }

            }
        });

        // Applies the same filter as the name field, with its own error text and clear button.
        userPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = userPwd.getText().toString().trim();
                int length = str.length();
                if (length > 0) {
                    clearPwd.setVisibility(View.VISIBLE);
                    if (!AbStrUtil.isNumberLetter(str)) {
                        StringBuilder valid = new StringBuilder();
                        for (char c : str.toCharArray()) {
                            if (AbStrUtil.isNumberLetter(String.valueOf(c))) {
                                valid.append(c);
                            }
                        }
                        str = valid.toString();
                        userPwd.setText(str);
                        str = userPwd.getText().toString().trim();
                        userPwd.setSelection(str.length());
                        showToast(R.string.error_pwd_expr);
                    }
                    clearPwd.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                        }
                    }, 5000);
                } else {
                    clearPwd.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * 清空输入的用户名.
     * @param v View
     */
    public void clearName_OnClick(View v) {
        userName.setText("");
    }

    /**
     * 清空输入的密码.
     * @param v View
     */
    public void clearPwd_OnClick(View v) {
        userPwd.setText("");
    }

    /**
     * 登录.
     * @param v View
     */
    public void loginBtn_OnClick(View v) {
        // Only the login button is handled. Checks run in order and stop at the first failure,
        // moving focus to that field: empty name, bad name characters, name strLength under 3 or
        // over 20, empty password, password strLength over 20. Example: a name measuring 2 or 21
        // is rejected.
        if(v == loginBtn) {
            //得到名称和用户名
            mStr_name = userName.getText().toString();
            mStr_pwd = userPwd.getText().toString();
            // 登陆名称非空验证
            if (TextUtils.isEmpty(mStr_name)) {
                showToast(R.string.error_name);
                // 获得输入焦点
                userName.setFocusable(true);
                userName.requestFocus();
            }
            else if (!AbStrUtil.isNumberLetter(mStr_name)) {
                showToast(R.string.error_name_expr);
                userName.setFocusable(true);
                userName.requestFocus();
            }
            else if (AbStrUtil.strLength(mStr_name) < 3) {
                showToast(R.string.error_name_length1);
                userName.setFocusable(true);
                userName.requestFocus();
            }
            else if (AbStrUtil.strLength(mStr_name) > 20) {
                showToast(R.string.error_name_length2);
                userName.setFocusable(true);
                userName.requestFocus();
            }
            else if (TextUtils.isEmpty(mStr_pwd)) {
                showToast(R.string.error_pwd);
                userPwd.setFocusable(true);
                userPwd.requestFocus();
            }
            else if (AbStrUtil.strLength(mStr_pwd) > 20) {
                showToast(R.string.error_pwd_length2);
                userPwd.setFocusable(true);
                userPwd.requestFocus();
            }
            else {
                //登陆  显示一个等待框
                this.showProgressDialog("正在登录...");
                // The request is asynchronous, so the outcome arrives later in loginTask's
                // listener callbacks.
                this.loginTask(mStr_name, mStr_pwd);
            }
        }
    }

    /**
     * 登录task.
     */
    public void loginTask(final String CardID,final String Password) {
        String loginUrl = "http://203.0.113.1:1002/OfficeServiceQ/User_Login/" + "?CardID="+ CardID;
        String url = loginUrl + "&" + "Password=" + Password ;
        // 日志中不输出密码
        System.out.println("登录的url:::::::" + loginUrl + "&Password=***");
        mAbHttpUtil.get(url, new AbStringHttpResponseListener() {

            // 获取数据成功会调用这里
            @Override
            public void onSuccess(int statusCode, String content) {
                System.out.println("成功后接口返回的数据是" + content);
                Gson gson = new Gson();
                // The whole reply is parsed as one UserInfo, and isIsSuccess chooses between the
                // success path and showing getFailReason.
                UserInfo userInfo= gson.fromJson(content, UserInfo.class);

                if(userInfo.isIsSuccess()){
                    showToast("登录成功");
                    User user = new User();
                    user.setName(CardID);
                    user.setPassword(Password);
                    application.setUser(user);
                    // Credentials are written only when the box is ticked at the moment the reply
                    // arrives.
                    if (login_check.isChecked()) {
                        abSharedPreferences.edit().putString("cookieName", CardID).putString("cookiePassword", Password).commit();
                    }
                    LoginActivity.this.setResult(RESULT_OK);
                    //判断该用户是否仍在使用初始密码（身份证号后六位）
                    if((userInfo.getIDcard() != null && userInfo.getIDcard().length() >= 6)&&(userInfo.getIDcard().substring(userInfo.getIDcard().length()-6,userInfo.getIDcard().length()).equals(Password))){
                        showToast("请尽快修改您的初始密码!");
                    }
                    application.empName = userInfo.getName();
                    application.loginName = CardID;
                    application.password = Password;
                    application.empId = userInfo.getEmpID();
                    application.cardId =userInfo.getCardID();
                    application.userId = userInfo.getUserID();
                    application.empRoleName = userInfo.getEmpRoleName();
                    application.orgName = userInfo.getOrgName();
                    application.userInfo = userInfo;
                    application.userRole = userInfo.getLoginType();
                    application.menuRights = userInfo.getMenuList();
                    // oneCardId is stored only when the field is present, non-empty and not the
                    // literal text "null"; otherwise the application keeps its previous value.
                    if(userInfo.getOneCardID() != null && !"".equals(userInfo.getOneCardID()) && !userInfo.getOneCardID().equals("null"))
                    {
                        application.oneCardId = userInfo.getOneCardID();
                    }
                    // Both lookups start after empId is set above and complete asynchronously,
                    // possibly after this activity has finished.
                    GetOrgsByUser();
                    GetALLRoute();
                    Intent intent = new Intent(LoginActivity.this, CorporateCultureIndexActivity.class);
                    startActivity(intent);
                    // Finishing removes the login screen so Back does not return to it; the
                    // setResult above reports success to a caller that started it for a result.
                    finish();
                }else {
                    showToast(userInfo.getFailReason());
                }
            }

            // 开始执行前
            @Override
            public void onStart() {
                LoginActivity.this.showProgressDialog();
            }

            // 失败，调用
            @Override
            public void onFailure(int statusCode, String content,
                                  Throwable error) {
                // Only a connection failure lands here; a login the server rejects comes through
                // onSuccess with isIsSuccess false.
                error.printStackTrace();
                showToast("服务器连接异常");
            }

            // 完成后调用，失败，成功
            @Override
            public void onFinish() {
                LoginActivity.this.removeProgressDialog();
            }

        });

    }


}
