/*
 * Keeps a context next to the completion passed to a_2, taking the completion's own context when
 * none is given. v() passes the object held in E to an element of that context, then replaces E.
 */
package yf;

import app.signals.yx0;

public abstract class c_2 extends a_2
{
    public transient wf.d_2<Object> E;
    public final wf.f_2 D;

    public c_2(final wf.d_2<Object> completion) {
        // A null completion leaves the context null, and getContext() then passes that null to
        // yx0.j.
        this(completion, (completion != null) ? completion.getContext() : null);
    }

    public c_2(final wf.d_2<Object> completion, final wf.f_2 context) {
        super(completion);
        this.D = context;
    }

    @Override
    public wf.f_2 getContext() {
        final wf.f_2 context = this.D;
        yx0.j(context);
        return context;
    }

    @Override
    public void v() {
        final wf.d_2<Object> intercepted = this.E;
        // Hand the intercepted continuation back to the interceptor of this context
        if (intercepted != null && intercepted != this) {
            final wf.f_2 context = this.getContext();
            final int x = wf.e_2.x;
            final wf.f_2.a_2 element = context.get(wf.e_2.a_2.C);
            yx0.j(element);
            ((wf.e_2)element).E(intercepted);
        }
        // E is reset even when nothing was handed on, so a later v() call finds b_2.C rather than
        // the old value.
        this.E = b_2.C;
    }
}
