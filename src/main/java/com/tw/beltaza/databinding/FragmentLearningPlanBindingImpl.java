/*
 * Connects the fragment_learning_plan view tree to its binding object. The static id table tells
 * mapBindings which array slot each view with an id goes into. The private constructor casts those
 * slots into the base class fields, tags the root and marks the binding dirty. The rebind that
 * follows runs executeBindings, which has nothing to set and only clears mDirtyFlags, so
 * hasPendingBindings turns false after that first pass.
 */
package com.tw.beltaza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tw.beltaza.R;

/**
 * Binds fragment_learning_plan. The layout declares no variables, so a rebind only clears the dirty flag.
 */
public class FragmentLearningPlanBindingImpl extends FragmentLearningPlanBinding  {

    /**
     * Null because the layout has no include tags, so mapBindings fills no slots for included
     * layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // numbering runs from 1 to 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_purpose, 1);
        sViewsWithIds.put(R.id.tv_period, 2);
        sViewsWithIds.put(R.id.tv_progress, 3);
        sViewsWithIds.put(R.id.iv_learning_plan_1, 4);
        sViewsWithIds.put(R.id.tv_learning_plan_1, 5);
        sViewsWithIds.put(R.id.iv_learning_plan_2, 6);
        sViewsWithIds.put(R.id.tv_learning_plan_2, 7);
        sViewsWithIds.put(R.id.iv_learning_plan_3, 8);
        sViewsWithIds.put(R.id.tv_learning_plan_3, 9);
        sViewsWithIds.put(R.id.iv_learning_plan_4, 10);
        sViewsWithIds.put(R.id.tv_learning_plan_4, 11);
        sViewsWithIds.put(R.id.rv_learning_plan, 12);
        sViewsWithIds.put(R.id.frame_learning_plan_empty, 13);
        sViewsWithIds.put(R.id.cv_go_set_learning_plan, 14);
    }
    /**
     * The layout root, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * All bits set means dirty until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentLearningPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sizes the array at 15: the 14 ids in sViewsWithIds plus the root. The array is built
        // here and handed on through this(...) because the super call must come first and needs
        // its elements.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentLearningPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. Each cast must match that view's class in
        // the layout, or construction fails with a ClassCastException. For example, tv_purpose
        // sits in slot 1 and is passed as the last argument.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read from the root. setRootTag then stores this binding
        // on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the starting -1L with 0x1 and asks for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written and read under this object's lock, so calls from different threads
        // never see a half-written long.
        synchronized(this) {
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
        // Stores nothing; the result is true whatever id or value is passed.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, because the local field count is 0, so no field change
        // can schedule a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a rebind does here. After it, hasPendingBindings returns
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
