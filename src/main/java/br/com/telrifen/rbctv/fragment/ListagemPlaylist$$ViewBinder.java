/*
 * ButterKnife binder for ListagemPlaylist. The InnerUnbinder constructor finds the grid and
 * progress bar by id and writes them into the fragment's package-private fields. A missing or
 * wrongly typed view makes findRequiredViewAsType throw. unbind clears both fields and then its
 * own target, so calling it twice throws IllegalStateException.
 */
package br.com.telrifen.rbctv.fragment;

import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import br.com.telrifen.rbctv.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ListagemPlaylist$$ViewBinder<T extends ListagemPlaylist> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ListagemPlaylist> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView_frag_listagem, "field 'mRecyclerView'", RecyclerView.class);
      target.progresso = finder.findRequiredViewAsType(source, R.id.progress_bar_http_request, "field 'progresso'", ProgressBar.class);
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
