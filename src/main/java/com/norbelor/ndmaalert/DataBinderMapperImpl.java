package com.norbelor.ndmaalert;

import android.util.SparseIntArray;

import binding.BinderMapper;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends BinderMapper {

    @Override
    public final List<BinderMapper> getMappers() {
        // Builds a new one-element list on every call, holding only the base-adapters mapper.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    static {
        new SparseIntArray(0);
    }
}
