/*
 * Handles the reply to AddOwnMoneyActivity's submit request. onStart creates a ProgressDialog and
 * stores it on the activity, and onFinish dismisses that same dialog. onSuccess parses the reply
 * as a SiKuanModel and uses its success flag to choose between closing the screen and showing the
 * server's message.
 */
package com.zalmevik.qdbusoffice.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.zalmevik.qdbusoffice.model.SiKuanModel;

class SubmitResponseListener extends AbStringHttpResponseListener {
    final AddOwnMoneyActivity activity;

    SubmitResponseListener(AddOwnMoneyActivity addActivity)
    {
        activity = addActivity;
    }

    @Override
    public void onFailure(int statusCode, String content, Throwable error)
    {
        error.printStackTrace();
        Toast.makeText(activity, "\u8FDE\u63A5\u8D85\u65F6", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFinish()
    {
        // progressDialog is assigned only in onStart, so this dismiss depends on onStart having
        // run for the same request.
        activity.progressDialog.dismiss();
    }

    @Override
    public void onStart()
    {
        activity.progressDialog = ProgressDialog.show(activity, "\u63D0\u793A", "\u63D0\u4EA4\u4E2D\uFF0C\u8BF7\u7A0D\u540E...");
    }

    @Override
    public void onSuccess(int statusCode, String content)
    {
        System.out.println((new StringBuilder("\u8FD4\u56DE:")).append(content).toString());
        // A null or unparsable reply ends in the catch, which prints it and shows a toast.
        try
        {
            Gson gson = new Gson();
            // The parsed reply is cast to SiKuanModel, and isIsSuccess() then picks the branch.
            SiKuanModel model = (SiKuanModel)gson.fromJson(content, (new SubmitResultType(this)).getType());
            if (model.isIsSuccess())
            {
                Toast.makeText(activity, "\u63D0\u4EA4\u6210\u529F!", Toast.LENGTH_SHORT).show();
                // The result is written to app before finish(), so app holds code 999 and the
                // server message (the entry's duty) when this screen closes.
                activity.app.refreshCode = 999;
                activity.app.dutyId = model.getMsg();
                activity.finish();
            } else
            {
                // When the server reports failure, its message is shown as a long toast and the
                // screen stays open.
                Toast.makeText(activity, model.getMsg(), Toast.LENGTH_LONG).show();
            }
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            Toast.makeText(activity, "\u6570\u636E\u89E3\u6790\u5F02\u5E38", Toast.LENGTH_SHORT).show();
        }
    }
}
