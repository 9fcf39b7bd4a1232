/*
 * Shows a volume level in one reused Toast: the first call inflates the vv layout, keeps its
 * VolumnView and configures the toast, and each call sets the progress and shows the toast again.
 */
package com.zalmevik.qdbusoffice.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.zalmevik.hdbusoffice.R;

public class VolumeToast
{
  private Context context;
  private Toast toast;
  private VolumnView volumnView;

  public VolumeToast(Context context)
  {
    this.context = context;
  }

  public void showVolume(float progress)
  {
    // The toast is created lazily, so the stored context is used only on the first showVolume
    // call.
    if (this.toast == null)
    {
      this.toast = new Toast(this.context);
      View view = LayoutInflater.from(this.context).inflate(R.layout.vv, null);
      this.volumnView = ((VolumnView)view.findViewById(R.id.volumnView));
      this.toast.setView(view);
      // The toast sits 100px above the bottom edge.
      this.toast.setGravity(Gravity.BOTTOM, 0, 100);
      this.toast.setDuration(Toast.LENGTH_SHORT);
    }
    // The progress goes straight to VolumnView without any range check here.
    this.volumnView.setProgress(progress);
    this.toast.show();
  }
}
