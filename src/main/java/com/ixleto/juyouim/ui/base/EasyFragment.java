/*
 * Base fragment that keeps its inflated root when its view is created again: onCreateView reuses
 * mRootView, and onActivityCreated builds a CoreManager and then calls the subclass's two-argument
 * hook with the cache flag. Subclasses give the layout id and do their setup in that hook, and can
 * skip one-time work when fromCache is true.
 */
package com.ixleto.juyouim.ui.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A fragment that inflates its layout once and keeps it; onActivityCreated(Bundle, boolean) tells
 * whether the view came from that cache.
 */
public abstract class EasyFragment extends Fragment implements View.OnClickListener {
    protected View mRootView;
    protected CoreManager coreManager;
    private boolean fromCache;

    protected abstract int inflateLayoutId();

    protected abstract void onActivityCreated(Bundle savedInstanceState, boolean fromCache);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The flag is set here, before any inflating, because the hook that onActivityCreated
        // calls later in the same view cycle reads it.
        fromCache = mRootView != null;
        if (fromCache) {
            // A cached root may still hang on its old container, and a view that already has a
            // parent cannot be added to another, so it is detached first.
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        } else {
            mRootView = inflater.inflate(inflateLayoutId(), container, false);
        }
        return mRootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        coreManager = new CoreManager(getActivity());
        onActivityCreated(savedInstanceState, fromCache);
    }

    /**
     * Valid only after onCreateView has set mRootView; before that mRootView is null.
     */
    public View findViewById(int id) {
        return mRootView.findViewById(id);
    }

    @Override
    public void onClick(View v) {
    }
}
