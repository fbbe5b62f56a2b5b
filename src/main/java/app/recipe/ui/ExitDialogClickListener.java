package app.recipe.ui;

import android.app.AlertDialog;
import android.view.View;

import com.norrotra.vegetarianrecipesfree.fragments.HomeFragment;

/**
 * The exit dialog's "Yes" button: closes the dialog, then finishes the activity hosting home.
 */
public final class ExitDialogClickListener
    implements View.OnClickListener {
  public final AlertDialog alert;

  public final HomeFragment fragment;

  @Override
  public final void onClick(View view) {
     // Dismisses first, so the dialog's window is gone before the activity finishes.
     alert.dismiss();
     // requireActivity throws if the fragment is already detached.
     fragment.requireActivity().finish();
  }

  public ExitDialogClickListener(AlertDialog alert, HomeFragment fragment) {
     this.alert = alert;
     this.fragment = fragment;
  }
}
