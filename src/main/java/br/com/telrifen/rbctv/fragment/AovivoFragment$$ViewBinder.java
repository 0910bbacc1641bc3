/*
 * ButterKnife binder for AovivoFragment. bind creates an InnerUnbinder that looks up the list and
 * progress views by id and assigns them straight to the fragment's fields, so those fields cannot
 * be private. findRequiredViewAsType throws if a view is missing or has the wrong type. unbind
 * nulls both fields and the target, so a second call throws.
 */
package br.com.telrifen.rbctv.fragment;

import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import br.com.telrifen.rbctv.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class AovivoFragment$$ViewBinder<T extends AovivoFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AovivoFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rc_aovivo_proximos, "field 'mRecyclerView'", RecyclerView.class);
      target.progresso = finder.findRequiredViewAsType(source, R.id.progresso, "field 'progresso'", ProgressBar.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.mRecyclerView = null;
      target.progresso = null;

      this.target = null;
    }
  }
}
