/*
 * Gson type token for a List of CangKuBean, created by WarehouseResponseListener3 to parse the
 * warehouse reply.
 */
package com.zalmevik.qdbusoffice.activity;

import com.google.gson.reflect.TypeToken;
import com.zalmevik.qdbusoffice.model.CangKuBean;

import java.util.List;

class WarehouseListTypeToken2 extends TypeToken<List<CangKuBean>>{
  final WarehouseResponseListener3 owner;
  WarehouseListTypeToken2(WarehouseResponseListener3 owner){
    this.owner = owner;
  }
}
