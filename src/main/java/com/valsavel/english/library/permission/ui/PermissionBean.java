package com.valsavel.english.library.permission.ui;

/**
 * One row of the permission explanation: icon, name and why the app asks for it.
 */
public class PermissionBean {
    public int iconRes;
    public String name;
    public String desc;
}
