/*
 * Resolves the picked spinner position against fragment.typeEntries, the list that
 * TypeEntryResponseListener bound. The entry's item value goes into fragment.sequenceType. The
 * "全部类型" entry, matched by its item key, gives an empty sequenceType, and with an empty list
 * nothing changes.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zalmevik.qdbusoffice.model.Typeentry;

/**
 * Maps the selected type entry to sequenceType, which the search sends as SequenceType.
 */
class TypeEntrySelectedListener implements AdapterView.OnItemSelectedListener {
    final ViolationsBusFragment fragment;

    TypeEntrySelectedListener(ViolationsBusFragment fragment) {
        this.fragment = fragment;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        if (fragment.typeEntries.size() > 0) {
            Typeentry typeentry = fragment.typeEntries.get(pos);
            if (typeentry.getItemKey().equals("全部类型")) {
                fragment.sequenceType = "";
            } else {
                fragment.sequenceType = typeentry.getItemValue();
            }
        }
    }

    public void onNothingSelected(AdapterView<?> parent) {
    }
}
