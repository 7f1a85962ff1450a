/*
 * Holds a single permission name as a string constant that code reads through a nested static
 * field.
 */
package com.dalvifen.jf.bjdoctor;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public static final class permission {
    public static final String bjdoctor="getui.permission.GetuiService.com.bcxz.jf.bjdoctor";
  }
}
