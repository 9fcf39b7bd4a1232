/*
 * Shows stock-item details for one material. onCreate reads the material number, warehouse id and
 * supplier id from the launching intent, then requests the matching stock items.
 * StockItemsResponseListener receives the reply and holds a reference to this activity.
 */
package com.zalmevik.qdbusoffice.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ListView;

import com.ab.activity.AbActivity;
import com.ab.http.AbHttpUtil;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.app.MyApplication;
import com.zalmevik.qdbusoffice.model.StockItem;

import java.util.ArrayList;
import java.util.List;

public class WZKCDetailActivity extends AbActivity {
    private MyApplication app;

    private ImageButton backButton;
    ListView listView;
    List<StockItem> stockItems;
    private String materialNo;
    private String wareHouseId;
    private String supplierId;

    private String keyword = "";
    private String defaultWareHouse = "WareHouse";
    ProgressDialog progressDialog = null;
    List<StockItem> stockList = new ArrayList<StockItem>();

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.wzkc_detail);
        // The application object supplies userId, which is appended to the query.
        this.app = (MyApplication) this.getApplicationContext();
        this.initViews();
        this.loadStockItems();
    }

    /**
     * 初始化ui
     */
    private void initViews() {
        this.backButton = (ImageButton) this.findViewById(R.id.ib_left);
        this.listView = (ListView) this.findViewById(R.id.detail_list_view);
        // The extra keys are case-sensitive ("wareHouseid", "supplierid") and must match what the
        // caller puts into the intent.
        this.materialNo = this.getIntent().getStringExtra("materialNo");
        this.wareHouseId = this.getIntent().getStringExtra("wareHouseid");
        this.supplierId = this.getIntent().getStringExtra("supplierid");
        this.backButton.setOnClickListener(new StockDetailBackClickListener(this));
    }
    /**
     * 加载库存明细
     */
    private void loadStockItems() {
        try {
            // A missing extra arrives as null, and string concatenation would put the literal text
            // "null" into the URL. Replacing it with an empty string avoids that; for example,
            // with no supplier the query ends in "supplierid=&userid=…".
            if (this.materialNo == null) {
                this.materialNo = "";
            }

            if (this.wareHouseId == null) {
                this.wareHouseId = "";
            }

            if (this.supplierId == null) {
                this.supplierId = "";
            }

            String str = "http://203.0.113.10:1002/OfficeServiceQ/Query_StockItems/?materialNo=" + this.materialNo + "&wareHouseid=" + this.wareHouseId + "&supplierid=" + this.supplierId + "&userid=" + this.app.userId;
            System.out.println("运营计划领导端的url:::::::" + str);
            AbHttpUtil.getInstance(this).get(str, new StockItemsResponseListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
