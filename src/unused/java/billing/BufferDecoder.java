/*
 * Adapts b to the abstract decode. It takes the source's buffer E and rejects a null one. It
 * passes m1.a_2.a the check that the buffer sits at position zero and is backed by an array
 * starting at offset zero. It returns null when source.p() is true, and otherwise returns what
 * decode gives.
 */
package billing;

import android.graphics.Path;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.nio.ByteBuffer;
import java.util.Objects;

public abstract class BufferDecoder implements i2.a_2 {
    public abstract k1.j0_2 decode(i2.b_2 source, ByteBuffer buffer);
    
    @Override
    public k1.j0_2 b(i2.b_2 source) {
        ByteBuffer buffer = source.E;
        Objects.requireNonNull(buffer);
        m1.a_2.a(buffer.position() == 0 && buffer.hasArray() && buffer.arrayOffset() == 0);
	    return source.p() ? null : decode(source, buffer);
    }

    public abstract Path buildPath(float f1, float f2, float f3, float f4);

    public abstract z6.h_2 getSource();

    public abstract Annotation findAnnotation(Class type);

    public abstract AnnotatedElement getAnnotatedElement();

    public abstract Class getType();

    public abstract boolean matchesTypes(Class[] types);

    public abstract void reset();

    public abstract BufferDecoder withTransform(h7.i_2 transformation);

    public abstract String getName();
}
