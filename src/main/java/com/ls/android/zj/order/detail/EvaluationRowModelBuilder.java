package com.ls.android.zj.order.detail;

import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.Nullable;

/**
 * A builder interface to ease constructing models in a fluent manner.
 */
@SuppressWarnings({"unchecked", "RedundantClassModifier"})
public interface EvaluationRowModelBuilder {
  /**
   * Callback for when this model is bound.
   */
  EvaluationRowModelBuilder onBind(OnModelBoundListener<EvaluationRowModel_, EvaluationRow> arg0);

  /**
   * Callback for when this model is unbound.
   */
  EvaluationRowModelBuilder onUnbind(OnModelUnboundListener<EvaluationRowModel_, EvaluationRow> arg0);

  /**
   * Callback for when the visibility state of this model changes.
   */
  EvaluationRowModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<EvaluationRowModel_, EvaluationRow> arg0);

  /**
   * Callback for when this model's visibility changes.
   */
  EvaluationRowModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<EvaluationRowModel_, EvaluationRow> arg0);

  /**
   * Set an id to make this model stable across changes ands moves if the same id is used again.
   */
  EvaluationRowModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  /**
   * Adds a key to the id hash.
   * Call multiple times to add more keys into the hash.
   * @see #id(CharSequence)
   */
  EvaluationRowModelBuilder id(@androidx.annotation.Nullable CharSequence key,
          @androidx.annotation.Nullable CharSequence... otherKeys);

  /**
   * Adds a key to the id hash, along with a number that guarantees the hash will be unique.
   */
  EvaluationRowModelBuilder id(@androidx.annotation.Nullable CharSequence key, long secondaryKey);

  /**
   * Set a stable id with a long value. This avoids object allocation since you don't need to
   * allocate a string.
   */
  EvaluationRowModelBuilder id(long id);

  /**
   * Add a key to a long id hash. Call multiple times to add more keys into the hash.
   * @see #id(long)
   */
  EvaluationRowModelBuilder id(long id1, long id2);

  /**
   * Adds a key to a long id hash.
   * Call multiple times to add more keys into the hash.
   * @see #id(long)
   */
  EvaluationRowModelBuilder id(@androidx.annotation.Nullable Number... ids);

  /**
   * An optional one line description of this row
   */
  EvaluationRowModelBuilder desc(@androidx.annotation.Nullable CharSequence desc);

  /**
   * An optional one line description of this row
   */
  EvaluationRowModelBuilder desc(@StringRes int descStringRes);

  /**
   * An optional one line description of this row
   */
  EvaluationRowModelBuilder desc(@StringRes int descStringRes, Object... descFormatArgs);

  /**
   * An optional one line description of this row
   */
  EvaluationRowModelBuilder descQuantityRes(@PluralsRes int descPluralsRes, int quantity,
          Object... descFormatArgs);

  // Sets all. Like every method here it returns the builder, so calls can be chained in one
  // expression. The parameter carries the JetBrains Nullable annotation instead of the androidx
  // one used elsewhere in this interface, and null is an accepted input.
  EvaluationRowModelBuilder all(@Nullable Float all);

  // Sets car. Null is accepted here as in the other three Float setters, and it is a different
  // value from 0f.
  EvaluationRowModelBuilder car(@Nullable Float car);

  // Sets speed. An int literal such as 5 does not box to Float, so callers must write 5f.
  EvaluationRowModelBuilder speed(@Nullable Float speed);

  // Sets newOld. A double such as 4.5 has to be written or narrowed as 4.5f to fit this boxed
  // Float parameter.
  EvaluationRowModelBuilder newOld(@Nullable Float newOld);

  /**
   * Set a callback to determine what size each item should take within the full span size of the
   * grid. This is the same method used in GridLayoutManager's SpanSizeLookup.
   */
  EvaluationRowModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
