/*
 * Returns true only when a system property, read by reflection through
 * android.os.SystemProperties, equals this app's non-empty package name. The Context and the
 * logger come from f at construction.
 */
package com.instabug.apm.util.debug;

import android.content.Context;

import com.instabug.apm.di.f;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class b {
    public final Context a;
    public final com.instabug.apm.logger.internal.a b;

    public b() {
        this.a = f.g();
        this.b = f.A();
    }

    public final boolean a() {
        // Stays empty when f.g() gave no Context, and then the method returns false.
        String packageName = "";
        if (a != null) {
            packageName = a.getApplicationContext().getPackageName();
        }
        String property = "";
        try {
            // If any reflection step fails, the exception is logged through b with its message (or
            // an empty one) and property stays empty. The method then returns false instead of
            // throwing.
            Class systemPropertyClass = Class.forName("android.os.SystemProperties");
            try {
                Method getString = systemPropertyClass.getDeclaredMethod("get", new Class[]{String.class});
                property = (String) getString.invoke(null, new Object[]{"debug.instabug.apm.app"});
            } catch (NoSuchMethodException e) {
                b.b(e.getMessage() != null ? e.getMessage() : "", e);
            } catch (IllegalAccessException e2) {
                b.b(e2.getMessage() != null ? e2.getMessage() : "", e2);
            } catch (InvocationTargetException e3) {
                b.b(e3.getMessage() != null ? e3.getMessage() : "", e3);
            }
        } catch (ClassNotFoundException e4) {
            b.b(e4.getMessage() != null ? e4.getMessage() : "", e4);
        }
        // Both checks are needed: an empty package name never counts as a match.
        return !packageName.isEmpty() && packageName.equals(property);
    }
}
