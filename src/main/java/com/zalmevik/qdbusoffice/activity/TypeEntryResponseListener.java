/*
 * Appends each Typeentry parsed from the reply to fragment.typeEntries. When the list holds
 * anything, it puts a "全部类型" entry with an empty value at index 0 and binds the list to the
 * spinner through a TypeentryAdapter. TypeEntrySelectedListener reads the same list by spinner
 * position, so the order set here decides what each position resolves to. onStart and onFinish do
 * nothing, so this request shows no progress dialog.
 */
package com.zalmevik.qdbusoffice.activity;

import android.widget.Toast;

import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.zalmevik.qdbusoffice.adapter.TypeentryAdapter;
import com.zalmevik.qdbusoffice.model.Typeentry;

import java.util.List;

/**
 * Fills serviceTypeSpinner from the server's type entries.
 */
class TypeEntryResponseListener extends AbStringHttpResponseListener {
    final ViolationsBusFragment fragment;

    TypeEntryResponseListener(ViolationsBusFragment fragment) {
        this.fragment = fragment;
    }

    public void onSuccess(int statusCode, String content) {
        // 获取数据成功会调用这里
        System.out.println("司机端车辆违规的营运类型" + content);
        Gson gson = new Gson();
        List<Typeentry> typeEntryList = gson.fromJson(content, new TypeEntryListTypeToken(this).getType());
        if (typeEntryList != null && typeEntryList.size() > 0) {
            for (int i = 0; i < typeEntryList.size(); i++) {
                Typeentry typeentry = typeEntryList.get(i);
                fragment.typeEntries.add(typeentry);
            }
        }
        if (fragment.typeEntries.size()>0) {
            Typeentry typeentry = new Typeentry();
            typeentry.setTypeName("");
            typeentry.setItemKey("全部类型");
            typeentry.setItemValue("");
            // The catch-all is later recognised by its item key, not by id "000" or parent "9999".
            typeentry.setTypeentryID("000");
            typeentry.setParent("9999");
            // Index 0 makes it the first spinner item, unlike the alert-type list, where the
            // catch-all comes last.
            fragment.typeEntries.add(0,typeentry);
            TypeentryAdapter typeEntryAdapter = new TypeentryAdapter(fragment.getActivity(), fragment.typeEntries);
            fragment.serviceTypeSpinner.setAdapter(typeEntryAdapter);
        }
    }

    public void onStart() {

    }

    public void onFinish() {

    }

    public void onFailure(int statusCode, String content,
                          Throwable error) {
        error.printStackTrace();
        Toast.makeText(fragment.getActivity(), "获取车辆违规类型时与服务器连接异常!", Toast.LENGTH_SHORT).show();
    }

}
