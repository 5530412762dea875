/*
 * Declares an abstract action-bar base. Subclasses supply the abstract members, and the remaining
 * members default to doing nothing, returning false or returning null, so a subclass overrides
 * only what it supports. The hide-on-scroll and elevation setters throw
 * UnsupportedOperationException when asked to enable their feature. The nested LayoutParams adds a
 * gravity value to margin layout parameters for views placed in the bar.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.RestrictTo;
import androidx.appcompat.R;
import androidx.appcompat.view.ActionMode;

public abstract class ActionBar {
  @Deprecated
  public abstract static class Z {
    public abstract View Z();

    public abstract Drawable V();

    public abstract CharSequence C();

    public abstract CharSequence I();

    public abstract void B();
  }

  public interface I {
    void V(boolean value);
  }

  public static class LayoutParams extends ViewGroup.MarginLayoutParams {
    /**
     * Stays 0 unless a constructor sets it, so the ViewGroup.LayoutParams copy constructor leaves
     * gravity at 0.
     */
    public int gravity = 0;

    public LayoutParams(Context c, AttributeSet attrs) {
      super(c, attrs);

      // Reads android:layout_gravity from the XML attributes and falls back to 0 when it is
      // absent. The TypedArray is recycled at once, so it cannot be read after this constructor.
      final TypedArray array = c.obtainStyledAttributes(attrs, R.styleable.ActionBarLayout);
      gravity = array.getInt(R.styleable.ActionBarLayout_android_layout_gravity, 0);
      array.recycle();
    }

    public LayoutParams(int width, int height) {
      super(width, height);
      // START | CENTER_VERTICAL works out to 0x00800003 | 0x10 = 0x00800013: aligned to the
      // leading edge and centred vertically.
      this.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
    }

    public LayoutParams(LayoutParams source) {
      // The cast selects the MarginLayoutParams super constructor, so margins are copied along
      // with gravity.
      super((ViewGroup.MarginLayoutParams) source);
      this.gravity = source.gravity;
    }

    public LayoutParams(ViewGroup.LayoutParams source) {
      super(source);
    }
  }

  public void setHideOnContentScroll(boolean hideOnContentScroll) {
    // Only true is rejected. Passing false does nothing, so callers can switch the feature off
    // without an exception.
    if (hideOnContentScroll) {
      throw new UnsupportedOperationException(
          "Hide on content scroll is not supported in this action bar configuration.");
    }
  }

  public void setElevation(float elevation) {
    // Any non-zero value throws, negatives and NaN included. -0.0f compares equal to 0 and passes.
    if (elevation != 0) {
      throw new UnsupportedOperationException(
          "Setting a non-zero elevation is not supported in this action bar configuration.");
    }
  }

  public abstract int V();

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public void B(boolean enabled) {}

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public boolean B() {
    return false;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public void C(boolean enabled) {}

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public boolean C() {
    return false;
  }

  public void F() {}

  public Context I() {
    // Returns null by default, so callers get no Context unless a subclass overrides this.
    return null;
  }

  public void I(int value) {}

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public void I(CharSequence text) {}

  public abstract void V(CharSequence text);

  public void I(boolean enabled) {}

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public void S(boolean enabled) {}

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public boolean S() {
    return false;
  }

  public abstract void V(int value);

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public ActionMode V(ActionMode.Callback callback) {
    return null;
  }

  public abstract void V(boolean value);

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public void V(Configuration newConfig) {}

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public boolean V(int keyCode, KeyEvent event) {
    return false;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public boolean V(KeyEvent event) {
    return false;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public boolean Z() {
    return false;
  }
}
