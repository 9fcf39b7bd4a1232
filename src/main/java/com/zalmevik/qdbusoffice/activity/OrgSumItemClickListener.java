/*
 * Sends a tap on a CaiLiaoListActivity summary row to the next screen, choosing the target from
 * the row's type and, for routes, its name. Types "1", "2" and "3" reopen CaiLiaoListActivity
 * filtered by that organisation. "route" rows either open CaiLiaoDetailActivity or reopen the list
 * filtered by route, and "bus" rows open CaiLiaoDetailActivity. Every branch forwards the
 * activity's startTime, endTime and wareHouseId, and a row of any other type does nothing.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class OrgSumItemClickListener
    implements android.widget.AdapterView.OnItemClickListener {
    final CaiLiaoListActivity activity;

    OrgSumItemClickListener(CaiLiaoListActivity listActivity)
    {
        activity = listActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The row is read from orgSumList by the clicked position, so that list must hold exactly
        // what the adapter shows. getType() must not return null, or equals() is called on null
        // and throws.
        if (!activity.orgSumList.get(position).getType().equals("1") && !activity.orgSumList.get(position).getType().equals("2") && !activity.orgSumList.get(position).getType().equals("3"))
        {
            if (activity.orgSumList.get(position).getType().equals("route"))
            {
                // Only a route row whose name equals this literal opens the detail screen; any
                // other route name drills into a list filtered by that route.
                if (activity.orgSumList.get(position).getName().equals("\u4E00\u822C\u51FA\u5E93"))
                {
                    Intent intent = new Intent();
                    intent.putExtra("StartTime", activity.startTime);
                    intent.putExtra("EndTime", activity.endTime);
                    // The detail intents use the key "wareHouseid" while the list intents use
                    // "wareHouseId". Extras are matched by exact key, so each receiving screen
                    // must read the spelling that is sent to it.
                    intent.putExtra("wareHouseid", activity.wareHouseId);
                    intent.putExtra("busid", activity.orgSumList.get(position).getID());
                    // In this route case the row's parent ID goes out as orgid, whereas the bus
                    // branch sends an empty orgid.
                    intent.putExtra("orgid", activity.orgSumList.get(position).getParentID());
                    intent.setClass(activity, com.zalmevik.qdbusoffice.activity.CaiLiaoDetailActivity.class);
                    activity.startActivity(intent);
                } else
                {
                    Intent intent = new Intent();
                    // Empty strings clear the organisation, type and bus filters, so the next list
                    // filters only by route. routeName carries the row's name along with it.
                    intent.putExtra("orgid", "");
                    intent.putExtra("orgType", "");
                    intent.putExtra("routeid", activity.orgSumList.get(position).getID());
                    intent.putExtra("busid", "");
                    intent.putExtra("StartTime", activity.startTime);
                    intent.putExtra("EndTime", activity.endTime);
                    intent.putExtra("wareHouseId", activity.wareHouseId);
                    intent.putExtra("routeName", activity.orgSumList.get(position).getName());
                    intent.setClass(activity, com.zalmevik.qdbusoffice.activity.CaiLiaoListActivity.class);
                    activity.startActivity(intent);
                }
            } else
            if (activity.orgSumList.get(position).getType().equals("bus"))
            {
                Intent intent = new Intent();
                intent.putExtra("StartTime", activity.startTime);
                intent.putExtra("EndTime", activity.endTime);
                intent.putExtra("wareHouseid", activity.wareHouseId);
                intent.putExtra("busid", activity.orgSumList.get(position).getID());
                intent.putExtra("orgid", "");
                intent.setClass(activity, com.zalmevik.qdbusoffice.activity.CaiLiaoDetailActivity.class);
                activity.startActivity(intent);
            }
        } else
        {
            // Organisation levels "1", "2" and "3" drill down into another list
            Intent intent = new Intent();
            // The row's own type is passed on as orgType, so the next list receives the level it
            // is drilling into.
            intent.putExtra("orgid", activity.orgSumList.get(position).getID());
            intent.putExtra("orgType", activity.orgSumList.get(position).getType());
            intent.putExtra("routeid", "");
            intent.putExtra("busid", "");
            intent.putExtra("StartTime", activity.startTime);
            intent.putExtra("EndTime", activity.endTime);
            intent.putExtra("wareHouseId", activity.wareHouseId);
            intent.setClass(activity, com.zalmevik.qdbusoffice.activity.CaiLiaoListActivity.class);
            activity.startActivity(intent);
        }
    }
}
