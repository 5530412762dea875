/*
 * RecyclerView calls onDrawOver after drawing the rows, so each line is painted on top of them
 * along the row's bottom edge.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.sharkvpn.unlimitedvpn.ipchanger.R;

/**
 * A thin line under each row of a vertical list, starting insetDp from the left.
 */
public class MenuDividerDecoration extends RecyclerView.ItemDecoration {
  private final Paint paint = new Paint();
  private final int inset;

  public MenuDividerDecoration(Context context, int insetDp) {
    paint.setColor(ContextCompat.getColor(context, R.color.divider));
    // The stroke is one density unit but never under one pixel. For example, density 0.75 gives 1
    // and density 3 gives 3.
    paint.setStrokeWidth(Math.max(1, context.getResources().getDisplayMetrics().density));
    // Example: insetDp 15 at density 2.625 gives 39.375, which the cast truncates to 39 pixels.
    inset = (int) (insetDp * context.getResources().getDisplayMetrics().density);
  }

  @Override
  public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
    for (int i = 0; i < parent.getChildCount(); i++) {
      View child = parent.getChildAt(i);
      canvas.drawLine(parent.getPaddingLeft() + inset, child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
          child.getBottom(), paint);
    }
  }
}
