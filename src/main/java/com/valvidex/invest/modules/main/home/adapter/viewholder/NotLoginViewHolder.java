/*
 * Shows the register-or-login image to users who are not signed in. Tapping it opens the login
 * flow through LoginActivity.navigateToLogin. The listener is set once in the constructor, after
 * binding has found the image.
 */
package com.valvidex.invest.modules.main.home.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvidex.invest.R;
import com.valvidex.invest.modules.login.LoginActivity;

public class NotLoginViewHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.iv_register_or_login)
  ImageView ivRegisterOrLogin;

  public NotLoginViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);

    ivRegisterOrLogin.setOnClickListener(v -> {
      LoginActivity.navigateToLogin();
    });
  }
}
