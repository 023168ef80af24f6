/*
 * Turns the home search box into a way to start the mall search. When the keyboard's search action
 * fires, the keyboard is hidden and SearchMallActivity opens with the text that was typed.
 */
package com.valvidex.invest.modules.main.home.adapter.viewholder;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvidex.invest.R;
import com.valvidex.invest.modules.main.product.SearchMallActivity;

public class SearchViewHolder extends RecyclerView.ViewHolder implements TextView.OnEditorActionListener {

  @BindView(R.id.edt_search)
  EditText edtSearch;

  public SearchViewHolder(@NonNull View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
    edtSearch.setOnEditorActionListener(this);
  }

  /**
   * Asks the input method manager to hide the keyboard for the window that the given view belongs
   * to.
   */
  public void hideKeyboard(View view) {
    InputMethodManager manager = (InputMethodManager) view.getContext()
        .getSystemService(Context.INPUT_METHOD_SERVICE);
    manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
  }

  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    // 3 is the IME search action
    if(actionId == EditorInfo.IME_ACTION_SEARCH){
      hideKeyboard(edtSearch);
      SearchMallActivity.launch(edtSearch.getText().toString());
      // Returning true consumes the search action. Any other action returns false, so the editor
      // keeps its default handling.
      return true;
    }
    return false;
  }
}
