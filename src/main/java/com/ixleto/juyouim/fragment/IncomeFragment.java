package com.ixleto.juyouim.fragment;

/**
 * The received (收到) list, shown as ExpendFragment shows its list.
 */
public class IncomeFragment extends ExpendFragment {
}
