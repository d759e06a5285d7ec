/*
 * Shows a list inside a layout that also holds summary labels and a swipe-refresh container.
 * onCreateView inflates the layout, binds the annotated fields with ButterKnife and attaches a
 * LooseChangeAdapter to a vertical RecyclerView. onDestroyView releases the bindings. No data is
 * loaded, and the labels and swipe container are not set here.
 */
package com.ixleto.juyouim.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixleto.juyouim.R;
import com.ixleto.juyouim.adapter.LooseChangeAdapter;

public class ExpendFragment extends Fragment {

    Unbinder unbinder;
    @BindView(R.id.one_name)
    TextView oneName;
    @BindView(R.id.all_number)
    TextView allNumber;
    @BindView(R.id.all_money)
    TextView allMoney;
    @BindView(R.id.two_name)
    TextView twoName;
    @BindView(R.id.month_number)
    TextView monthNumber;
    @BindView(R.id.month_money)
    TextView monthMoney;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.list_swip)
    SwipeRefreshLayout listSwip;
    LooseChangeAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so layout parameters on its root view are not
        // applied from container.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_expand, null);
        // Binding must come before initView, which reads the bound recyclerView.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter gets only a context; no list is passed in.
        adapter = new LooseChangeAdapter(getActivity());
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields so the old views are not held once the view is destroyed.
        unbinder.unbind();
    }
}
