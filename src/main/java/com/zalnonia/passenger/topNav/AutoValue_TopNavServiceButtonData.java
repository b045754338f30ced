/*
 * Immutable value holding one top-nav service button's views, its two icon resource ids and the
 * Context used with them. The constructor is private and is called only from Builder.build(),
 * which refuses to run unless all six properties are set. Every field of a built instance is
 * therefore non-null, and equals, hashCode and toString use the fields without null checks.
 */
package com.zalnonia.passenger.topNav;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * equals and hashCode follow the parent type's getters, so this class can compare equal to other
 * TopNavServiceButtonData implementations.
 */
final class AutoValue_TopNavServiceButtonData extends TopNavServiceButtonData {

  private final LinearLayout button;
  private final ImageView icon;
  private final TextView label;
  /**
   * Stored as plain ints here, while the Builder boxes them to detect an unset value.
   */
  private final int unselectedIconRes;
  private final int selectedIconRes;
  private final Context context;

  /**
   * Reached only after build() has checked every argument for null.
   */
  private AutoValue_TopNavServiceButtonData(
      LinearLayout button,
      ImageView icon,
      TextView label,
      int unselectedIconRes,
      int selectedIconRes,
      Context context) {
    this.button = button;
    this.icon = icon;
    this.label = label;
    this.unselectedIconRes = unselectedIconRes;
    this.selectedIconRes = selectedIconRes;
    this.context = context;
  }

  @Override
  public LinearLayout getButton() {
    return button;
  }

  @Override
  public ImageView getIcon() {
    return icon;
  }

  @Override
  public TextView getLabel() {
    return label;
  }

  @Override
  public int getUnselectedIconRes() {
    return unselectedIconRes;
  }

  @Override
  public int getSelectedIconRes() {
    return selectedIconRes;
  }

  @Override
  public Context getContext() {
    return context;
  }

  @Override
  public String toString() {
    // Views and context are printed through their own toString.
    return "TopNavServiceButtonData{"
        + "button=" + button + ", "
        + "icon=" + icon + ", "
        + "label=" + label + ", "
        + "unselectedIconRes=" + unselectedIconRes + ", "
        + "selectedIconRes=" + selectedIconRes + ", "
        + "context=" + context
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Checks against the parent type and reads the other object through its getters rather than
    // its fields.
    if (o instanceof TopNavServiceButtonData) {
      TopNavServiceButtonData that = (TopNavServiceButtonData) o;
      // Views and Context are compared with equals, which for Android views is the Object identity
      // check, since View does not override it.
      return (this.button.equals(that.getButton()))
           && (this.icon.equals(that.getIcon()))
           && (this.label.equals(that.getLabel()))
           && (this.unselectedIconRes == that.getUnselectedIconRes())
           && (this.selectedIconRes == that.getSelectedIconRes())
           && (this.context.equals(that.getContext()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in the field's hash.
    // Overflow wraps silently, and field order matters, so swapping the two icon ids changes the
    // result.
    int h = 1;
    h *= 1000003;
    h ^= this.button.hashCode();
    h *= 1000003;
    h ^= this.icon.hashCode();
    h *= 1000003;
    h ^= this.label.hashCode();
    h *= 1000003;
    // Resource ids are XORed in directly as their own hash.
    h ^= this.unselectedIconRes;
    h *= 1000003;
    h ^= this.selectedIconRes;
    h *= 1000003;
    h ^= this.context.hashCode();
    return h;
  }

  /**
   * Collects properties one by one; all setters return this for chaining, and a later call
   * replaces an earlier value.
   */
  static final class Builder extends TopNavServiceButtonData.Builder {
    private LinearLayout button;
    private ImageView icon;
    private TextView label;
    /**
     * Boxed so that "never set" is null and an explicit id of 0 still counts as set.
     */
    private Integer unselectedIconRes;
    private Integer selectedIconRes;
    private Context context;
    Builder() {
    }
    @Override
    public TopNavServiceButtonData.Builder setButton(LinearLayout button) {
      this.button = button;
      return this;
    }
    @Override
    public TopNavServiceButtonData.Builder setIcon(ImageView icon) {
      this.icon = icon;
      return this;
    }
    @Override
    public TopNavServiceButtonData.Builder setLabel(TextView label) {
      this.label = label;
      return this;
    }
    @Override
    public TopNavServiceButtonData.Builder setSelectedIconRes(int selectedIconRes) {
      this.selectedIconRes = selectedIconRes;
      return this;
    }
    @Override
    public TopNavServiceButtonData.Builder setUnselectedIconRes(int unselectedIconRes) {
      this.unselectedIconRes = unselectedIconRes;
      return this;
    }
    @Override
    public TopNavServiceButtonData.Builder setContext(Context context) {
      this.context = context;
      return this;
    }
    @Override
    public TopNavServiceButtonData build() {
      // Builds a list of unset names, each with a leading space. For example, if icon and context
      // are unset, the message is "Missing required properties: icon context".
      String missing = "";
      if (this.button == null) {
        missing += " button";
      }
      if (this.icon == null) {
        missing += " icon";
      }
      if (this.label == null) {
        missing += " label";
      }
      if (this.unselectedIconRes == null) {
        missing += " unselectedIconRes";
      }
      if (this.selectedIconRes == null) {
        missing += " selectedIconRes";
      }
      if (this.context == null) {
        missing += " context";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing the two Integer ids is safe here, because the checks above ruled out null.
      return new AutoValue_TopNavServiceButtonData(
          this.button,
          this.icon,
          this.label,
          this.unselectedIconRes,
          this.selectedIconRes,
          this.context);
    }
  }

}
