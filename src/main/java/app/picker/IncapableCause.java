/*
 * Carries the reason a media item cannot be picked, as a title, a message and a display type, and
 * handleCause shows that reason as a toast, as a dialog, or not at all.
 */
package app.picker;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.IntDef;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zhihu.matisse.internal.ui.widget.IncapableDialog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class IncapableCause {
  @CauseType
  public int type = TYPE_DIALOG;
  public String title;
  public String message;

  public IncapableCause(String message) {
    this.message = message;
  }

  public IncapableCause(String title, String message) {
    this.title = title;
    this.message = message;
  }

  public IncapableCause(@CauseType int type, String message) {
    this.type = type;
    this.message = message;
  }

  public IncapableCause(@CauseType int type, String title, String message) {
    this.type = type;
    this.title = title;
    this.message = message;
  }

  public static void handleCause(Context context, IncapableCause cause) {
    // A null cause means there is nothing to report.
    if (cause == null) return;
    switch (cause.type) {
      case TYPE_TOAST:
      // Any value other than the three constants falls into this toast branch.
      default:
        Toast.makeText(context, cause.message, Toast.LENGTH_SHORT).show();
        break;
      case TYPE_DIALOG:
        IncapableDialog incapableDialog = IncapableDialog.newInstance(cause.title, cause.message);
        // The cast requires the context to be a FragmentActivity; any other context throws
        // ClassCastException here.
        FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
        incapableDialog.show(fragmentManager, IncapableDialog.class.getName());
        break;
      case TYPE_SILENT:
        // do nothing
        break;
    }
  }

  /**
   * With source retention, lint can check int arguments against the three constants, but the
   * annotation is not kept in the compiled class.
   */
  @Retention(RetentionPolicy.SOURCE)
  @IntDef(value = {TYPE_TOAST, TYPE_DIALOG, TYPE_SILENT})
  public @interface CauseType {}

  public static final int TYPE_TOAST = 0;
  public static final int TYPE_DIALOG = 1;
  public static final int TYPE_SILENT = 2;
}
