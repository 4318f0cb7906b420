/*
 * Adds a fixed arity to c_2, stored in F and reported by f(). toString() is taken from the
 * superclass when the inherited field C is set, and from u_2.a.a(this) otherwise.
 */
package yf;

import fg.u_2;

import app.signals.yx0;

public abstract class h_2 extends c_2 implements fg.f_2<Object>
{
    public final int F;

    public h_2(final int arity, final wf.d_2<Object> completion) {
        super(completion);
        this.F = arity;
    }

    @Override
    public final int f() {
        return this.F;
    }

    @Override
    public final String toString() {
        String s;
        if (this.C != null) {
            s = super.toString();
        }
        else {
            s = u_2.a.a(this);
            yx0.l(s, "renderLambdaToString(this)");
        }
        return s;
    }
}
