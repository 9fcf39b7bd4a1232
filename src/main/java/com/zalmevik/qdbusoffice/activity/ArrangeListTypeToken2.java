/*
 * Holds the generic type List<Arrange> for Gson's fromJson through a TypeToken subclass, and keeps
 * the listener that created it.
 */
package com.zalmevik.qdbusoffice.activity;

import com.google.gson.reflect.TypeToken;
import com.zalmevik.qdbusoffice.model.Arrange;

import java.util.List;

class ArrangeListTypeToken2 extends TypeToken<List<Arrange>> {
  final ArrangeDetailResponseListener owner;
  ArrangeListTypeToken2(ArrangeDetailResponseListener owner){ this.owner = owner; }
}
