/*
 * Connects the activity_opinion layout to its binding. A static table gives thirteen view ids
 * slots 1 to 13, mapBindings fills a fourteen-element array with the root in slot 0, and the
 * private constructor hands those views to the base class. Only mDirtyFlags changes, always under
 * the instance lock: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears
 * it.
 */
package com.tw.beltaza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tw.beltaza.R;

/**
 * Binds activity_opinion. The layout declares no variables, so a rebind only clears the dirty flag.
 */
public class ActivityOpinionBindingImpl extends ActivityOpinionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is the id's slot in the bindings array, and slot 0 is kept for the root, so
        // the largest slot, 13, needs an array of 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_title_opinion, 2);
        sViewsWithIds.put(R.id.tv_satisfaction, 3);
        sViewsWithIds.put(R.id.rv_satisfaction, 4);
        sViewsWithIds.put(R.id.tv_relevance, 5);
        sViewsWithIds.put(R.id.rv_relevance, 6);
        sViewsWithIds.put(R.id.tv_engagement, 7);
        sViewsWithIds.put(R.id.rv_engagement, 8);
        sViewsWithIds.put(R.id.tv_course_opinion, 9);
        sViewsWithIds.put(R.id.rv_course_opinion, 10);
        sViewsWithIds.put(R.id.tv_content_opinion, 11);
        sViewsWithIds.put(R.id.ed_opinion, 12);
        sViewsWithIds.put(R.id.bt_confirm, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * All bits set means dirty until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityOpinionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 must exceed the largest slot in sViewsWithIds, so a new view with an id needs
        // both a new entry and a larger size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityOpinionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed by position to the base constructor, not in slot order. For example,
        // slot 13, the R.id.bt_confirm view, is cast to Button and passed first. The 0 says no
        // fields are observed.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[13]
            , (android.widget.EditText) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this binding uses, and it replaces the initial -1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so nothing is stored and any variableId returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate, so a rebind only marks the binding clean until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
