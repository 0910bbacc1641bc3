/*
 * Fills the fragment's view fields from an inflated layout and clears them again. bind builds an
 * InnerUnbinder, whose constructor looks up each view by id, and the returned Unbinder's unbind
 * may be called only once.
 */
package br.com.telrifen.rbctv.fragment;

import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import br.com.telrifen.rbctv.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class TabGradeConteudoFragment$$ViewBinder<T extends TabGradeConteudoFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The lookups run inside the unbinder's constructor, so the fields are set before bind
    // returns.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends TabGradeConteudoFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails when the id is absent or the view is of another class, and
      // the quoted text names the field in that error.
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rcgrade, "field 'mRecyclerView'", RecyclerView.class);
      target.progressBarHttpRequest = finder.findRequiredViewAsType(source, R.id.progress_bar_http_request, "field 'progressBarHttpRequest'", ProgressBar.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind ends up here, because target is set to null below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mRecyclerView = null;
      target.progressBarHttpRequest = null;

      this.target = null;
    }
  }
}
