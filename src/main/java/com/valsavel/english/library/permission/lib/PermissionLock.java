/*
 * Holds one shared static object that the permission classes reference as a lock.
 */
package com.valsavel.english.library.permission.lib;

/**
 * 权限锁
 */
class PermissionLock {
    static final Object lock = new Object();
}
