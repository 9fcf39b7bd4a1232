/*
 * Handles the response listing money records for the detail screen and derives the added, deducted
 * and balance totals shown there. onStart stores a new progress dialog in activity.progressDialog
 * and onFinish dismisses that same dialog, so onStart has to run first. onSuccess rebuilds
 * activity.moneys from a JSON array, installs a fresh OwnMoneyAdapter and writes the totals and
 * the first record's shift fields into the text views. The three sums are reset to zero on every
 * path through onSuccess before anything is added to them.
 */
package com.zalmevik.qdbusoffice.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.zalmevik.qdbusoffice.adapter.OwnMoneyAdapter;
import com.zalmevik.qdbusoffice.model.OwnMoney;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 加载数据的处理
 *
 */
class SiKuanDetailLoadHandler extends AbStringHttpResponseListener {

    final SiKuanDetailActivity activity;

    SiKuanDetailLoadHandler(SiKuanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // 显示进度框
        activity.progressDialog = ProgressDialog.show(activity, "提示", "查询中，请稍后...");
    }

    // 获取数据成功会执行这里
    @Override
    public void onSuccess(int statusCode, String content) {
        System.out.println("返回:" + content);
        try {
            // Clearing first makes a reload replace the records rather than append to them.
            if (activity.moneys.size() > 0) {
                activity.moneys.clear();
            }
            Gson gson;
            gson = new Gson();
            OwnMoney money;
            // The body must be a JSON array of objects. A parse error lands in the catch, which
            // clears the list and resets the display.
            JSONArray array = new JSONArray(content);
            for (int i = 0; i < array.length(); i++) {
                money = gson.fromJson(((JSONObject) array.get(i)).toString(), OwnMoney.class);
                activity.moneys.add(money);
            }
            // With no records, the list and the text views are reset to an empty state: the totals
            // show "0.00" and the shift fields are blank.
            if (activity.moneys.size() == 0) {
                activity.addSum = 0;
                activity.deductSum = 0;
                activity.balanceSum = 0;
                Toast.makeText(activity, "暂无数据!", Toast.LENGTH_SHORT).show();
                OwnMoneyAdapter adapter = new OwnMoneyAdapter(activity,
                        activity.moneys, activity.isUpdate);
                activity.opListView.setAdapter(adapter);
                activity.addSumText.setText("0.00");
                activity.deductSumText.setText("0.00");
                activity.balanceText.setText("0.00");

                activity.shangBanText.setText("");

                activity.shiftText.setText("");
                activity.shiftText2.setText("");
            } else {
                // addSum, deductSum and balanceSum are activity fields that outlive a call, so
                // they are zeroed before summing; otherwise each reload would add onto the
                // previous totals.
                activity.addSum = 0;
                activity.deductSum = 0;
                activity.balanceSum = 0;
                OwnMoneyAdapter adapter = new OwnMoneyAdapter(activity,
                        activity.moneys, activity.isUpdate);
                activity.opListView.setAdapter(adapter);

                // Only "新增" and "扣减" records enter the totals; any other type is listed but
                // counted in neither. Example: 新增 100, 扣减 30, 新增 20 gives addSum 120, deductSum 30
                // and balance 90. A null count type throws here and ends in the catch.
                for (int i = 0; i < activity.moneys.size(); i++) {
                    if (activity.moneys.get(i).getCountType().equals("新增")) {
                        activity.addSum += activity.moneys.get(i).getCount();
                    } else if (activity.moneys.get(i).getCountType()
                            .equals("扣减")) {
                        activity.deductSum += activity.moneys.get(i).getCount();
                    }
                }
                activity.balanceSum = activity.addSum - activity.deductSum;
                activity.addSumText
                        .setText(activity.moneyFormat.format(activity.addSum));
                activity.deductSumText.setText(activity.moneyFormat
                        .format(activity.deductSum));
                activity.balanceText.setText(activity.moneyFormat
                        .format(activity.balanceSum));

                // The on-work time, off-work time and shift are taken from the first record only;
                // values on later records are not shown.
                activity.shangBanText.setText(activity.moneys.get(0).getOnWorkTime());

                activity.shiftText.setText(activity.moneys.get(0).getOffWorkTime());
                // 班次
                activity.shiftText2.setText(activity.moneys.get(0).getShift());
            }

        } catch (Exception e) {
            // Any exception lands here, including a non-object array entry or a null count type.
            // The screen is reset to the same state as an empty response, with a parse-failure
            // toast.
            e.printStackTrace();
            activity.moneys.clear();
            activity.addSum = 0;
            activity.deductSum = 0;
            activity.balanceSum = 0;
            activity.opListView.setAdapter(new OwnMoneyAdapter(activity,
                    activity.moneys, activity.isUpdate));
            activity.addSumText.setText("0.00");
            activity.deductSumText.setText("0.00");
            activity.balanceText.setText("0.00");
            activity.shangBanText.setText("");
            activity.shiftText.setText("");
            activity.shiftText2.setText("");
            Toast.makeText(activity, "数据解析失败", Toast.LENGTH_SHORT).show();
        }

    }

    // 失败诶额返回这里
    @Override
    public void onFailure(int statusCode, String content, Throwable error) {
        // Every failure shows the same timeout message, whatever the status code; the list and
        // totals keep their previous values.
        error.printStackTrace();
        Toast.makeText(activity, "连接超时",
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFinish() {
        activity.progressDialog.dismiss();
    }
}
