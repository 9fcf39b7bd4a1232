/*
 * Gson type token that lets TypeEntryResponseListener parse a JSON array into a List of Typeentry;
 * it keeps that listener.
 */
package com.zalmevik.qdbusoffice.activity;

import com.google.gson.reflect.TypeToken;
import com.zalmevik.qdbusoffice.model.Typeentry;

import java.util.List;

class TypeEntryListTypeToken extends TypeToken<List<Typeentry>>{
    final TypeEntryResponseListener listener;

    TypeEntryListTypeToken(TypeEntryResponseListener listener) {
        this.listener = listener;
    }
}
