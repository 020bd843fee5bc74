/*
 * Exposes the three TextViews of item_note_audio and the static factories that create or attach
 * its binding. The inflate overloads call inflateInternal with R.layout.item_note_audio, either
 * under a parent or standalone, and bind wraps a view already inflated from that layout. Overloads
 * that take no component substitute DataBindingUtil's default component. A subclass supplies the
 * views to the protected constructor, which fills the final fields once.
 */
package com.tw.beltaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tw.beltaza.R;

/**
 * Data-binding base for item_note_audio; it exposes the views of the layout that carry an id.
 */
public abstract class ItemNoteAudioBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvNoteContent;

  /**
   * Views come in alphabetical order (date, note, note content). All three are TextViews, so a
   * wrong slot in the subclass would compile without error.
   */
  protected ItemNoteAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDate,
      TextView tvNote,
      TextView tvNoteContent) {
    // A local field count of 0 from the subclass means the base class tracks no observables.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDate = tvDate;
    this.tvNote = tvNote;
    this.tvNoteContent = tvNoteContent;
  }

  @NonNull
  public static ItemNoteAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only resolves layout params and the caller adds the view
    // later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNoteAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All parented inflate calls end here.
    return ViewDataBinding.<ItemNoteAudioBinding>inflateInternal(inflater, R.layout.item_note_audio, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNoteAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNoteAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's layout_ attributes are not resolved at inflate time.
    return ViewDataBinding.<ItemNoteAudioBinding>inflateInternal(inflater, R.layout.item_note_audio, null, false, component);
  }

  public static ItemNoteAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNoteAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from item_note_audio.
    return (ItemNoteAudioBinding)bind(component, view, R.layout.item_note_audio);
  }
}
