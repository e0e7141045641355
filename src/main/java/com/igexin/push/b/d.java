/*
 * An abstract base for database tasks. a_() puts a writable SQLiteDatabase in c_3, runs the
 * subclass's a(), and then, only if f_2 is set, passes it to com.igexin.b.a.b.c.b() and calls that
 * object's c(). A subclass can leave a Cursor in d, and c() closes it.
 */
package com.igexin.push.b;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.igexin.push.config.l;
import com.igexin.push.core.f;

import unnamed.buf;

public abstract class d extends com.igexin.b.a.d.d {
    private static final String a_5 = l.a;
    protected SQLiteDatabase c_3;
    protected Cursor d;
    protected ContentValues e_2;
    public c f_2;

    /**
     * Both constructors pass 1 to the superclass; this one also keeps the given ContentValues in
     * e_2.
     */
    public d(ContentValues e_2) {
        super(1);
        this.e_2 = e_2;
    }

    public d() {
        super(1);
    }

    public abstract void a();

    @Override
    public void a_() {
        super.a_();
        c_3 = f.a().k().getWritableDatabase();
        a();
        if (f_2 != null) {
            com.igexin.b.a.b.c.b().a(f_2);
            com.igexin.b.a.b.c.b().c();
        }

    }

    @Override
    protected void e() {

    }

    @Override
    public final int b() {
        // A fixed value, Integer.MIN_VALUE + 8, which is -2147483640; final, so subclasses cannot
        // change it.
        return Integer.MIN_VALUE + 8;
    }

    @Override
    public void c() {
        super.c();
        // Closes the cursor only when one exists and is still open; an error while closing goes to
        // buf.b instead of propagating.
        if (d != null) {
            if (!d.isClosed()) {
                try {
                    d.close();
                } catch (Exception e) {
                    buf.b(e);
                }
            }
        }
    }

    @Override
    public void d() {
        n = true;
        I = true;
    }
}
