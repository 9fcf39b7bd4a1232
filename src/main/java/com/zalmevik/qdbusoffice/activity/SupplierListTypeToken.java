/*
 * Gson type token for a List of GongYingShangBean, created by SupplierResponseListener to parse
 * the supplier reply.
 */
package com.zalmevik.qdbusoffice.activity;

import com.google.gson.reflect.TypeToken;
import com.zalmevik.qdbusoffice.model.GongYingShangBean;

import java.util.List;

class SupplierListTypeToken extends TypeToken<List<GongYingShangBean>>{
  final SupplierResponseListener owner;
  SupplierListTypeToken(SupplierResponseListener owner){
    this.owner = owner;
  }
}
