/*
 * Gson type token for a single DisplanInfoModel, created by DisplanInfoResponseListener and
 * holding it as owner.
 */
package com.zalmevik.qdbusoffice.activity;

import com.google.gson.reflect.TypeToken;
import com.zalmevik.qdbusoffice.model.DisplanInfoModel;

class DisplanInfoTypeToken extends TypeToken<DisplanInfoModel>{
  final DisplanInfoResponseListener owner;
  DisplanInfoTypeToken(DisplanInfoResponseListener owner){
    this.owner = owner;
  }
}
