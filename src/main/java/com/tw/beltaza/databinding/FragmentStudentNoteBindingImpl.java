/*
 * Concrete binding for fragment_student_note that maps the layout's views by ID and tracks whether
 * a rebind is pending. The constructor collects the views with mapBindings, hands four of them to
 * the parent constructor, marks itself dirty and requests a rebind; executeBindings later clears
 * the flag. There are no observed fields, and setVariable stores nothing, so a binding pass
 * updates no views.
 */
package com.tw.beltaza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tw.beltaza.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class FragmentStudentNoteBindingImpl extends FragmentStudentNoteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each ID maps to a slot in the array built by mapBindings; slot 0 is the root, so the
        // five slots hold the root plus these four views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_search, 1);
        sViewsWithIds.put(R.id.ed_note, 2);
        sViewsWithIds.put(R.id.tv_empty_note, 3);
        sViewsWithIds.put(R.id.rv_student_note, 4);
    }
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentStudentNoteBindingImpl(DataBindingComponent bindings, @NonNull View root) {
        // mapBindings fills an array of 5 with the root and the views listed in sViewsWithIds,
        // which the private constructor then reads by slot.
        this(bindings, root, mapBindings(bindings, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentStudentNoteBindingImpl(DataBindingComponent bindings, @NonNull View root, Object[] bindingMap) {
        super(bindings, root, 0
            , (android.widget.EditText) bindingMap[2]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindingMap[4]
            , (android.widget.TextView) bindingMap[3]
            , (android.widget.TextView) bindingMap[1]
            );
        // Marks everything dirty until invalidateAll narrows the flag to its single bit.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindingMap[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag bit is used, and any nonzero value makes hasPendingBindings return
                // true.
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
            mDirtyFlags = 0;
        }
    }
}
