/*
 * Supplies the data-binding mapper for the app, delegating to the base adapters mapper as its only
 * dependency.
 */
package com.norbelor.ndmaalert;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    static {
        // Builds an empty SparseIntArray that is never stored.
        new SparseIntArray(0);
    }
}
