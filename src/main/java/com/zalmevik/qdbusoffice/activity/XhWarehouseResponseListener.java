/*
 * Loads the warehouse choices for CaiLiaoXHSelListActivity's warehouse input. onSuccess parses a
 * JSON array of CangKuBean into warehouseList. It then copies the list into warehouseCandidates
 * and attaches a new WarehouseListAdapter to warehouseInput. Start and finish do nothing, and
 * failure is only logged.
 */
package com.zalmevik.qdbusoffice.activity;

import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zalmevik.qdbusoffice.adapter.WarehouseListAdapter;

import java.util.List;

class XhWarehouseResponseListener extends AbStringHttpResponseListener {
    final CaiLiaoXHSelListActivity activity;

    XhWarehouseResponseListener(CaiLiaoXHSelListActivity listActivity)
    {
        activity = listActivity;
    }

    @Override
    public void onFailure(int statusCode, String content, Throwable error)
    {
        error.printStackTrace();
    }

    @Override
    public void onFinish()
    {
    }

    @Override
    public void onStart()
    {
    }

    @Override
    public void onSuccess(int statusCode, String content)
    {
        System.out.println((new StringBuilder("\u83B7\u5F97\u4ED3\u5E93\u4FE1\u606F:::::::::::")).append(content).toString());
        Gson gson = new Gson();
        List parsed;
        try
        {
            parsed = (List)gson.fromJson(content, (new XhWarehouseListType(this)).getType());
        }
        catch (JsonParseException e)
        {
            e.printStackTrace();
            return;
        }
        // A null result, as Gson gives for empty content, returns early and keeps the previous
        // candidates.
        if (parsed == null)
        {
            return;
        }
        activity.warehouseList = parsed;
        if (activity.warehouseCandidates.size() > 0)
        {
            activity.warehouseCandidates.clear();
        }
        // The adapter is built over warehouseCandidates, refilled in place, rather than over
        // warehouseList itself.
        activity.warehouseCandidates.addAll(activity.warehouseList);
        WarehouseListAdapter adapter = new WarehouseListAdapter(activity, activity.warehouseCandidates);
        activity.warehouseInput.setAdapter(adapter);
    }
}
