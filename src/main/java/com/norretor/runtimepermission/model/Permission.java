/*
 * Holds one permission entry. It is Serializable, so it can travel in intent extras or bundles.
 */
package com.norretor.runtimepermission.model;

import java.io.Serializable;

/**
 * A runtime permission the landing page explains: its android.permission name, with the title and
 * description shown for it. Two are equal when their names are.
 */
public class Permission implements Serializable {
  public final String name;
  public final String title;
  public final String description;

  public Permission(String name, String title, String description) {
    this.name = name;
    this.title = title;
    this.description = description;
  }

  @Override
  public boolean equals(Object other) {
    // Title and description are ignored, so a set of Permissions keeps one entry per name. A null
    // name makes hashCode throw.
    return other instanceof Permission && ((Permission) other).name.equals(name);
  }

  @Override
  public int hashCode() {
    return name.hashCode();
  }
}
