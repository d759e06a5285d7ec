/*
 * Reports zero items, so RecyclerView never asks it to create or bind a row, and the list stays
 * empty whatever its layout.
 */
package com.ixleto.juyouim.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The change list's adapter. It is given no data, so it shows no rows.
 */
public class LooseChangeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;

    public LooseChangeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so a bare TextView is wrapped in an empty anonymous
        // subclass.
        return new RecyclerView.ViewHolder(new TextView(context)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
